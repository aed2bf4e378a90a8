/*
 * Immutable list row: all four values are set in the constructor and only read afterwards.
 */
package screen.movie.cast.entity;

/**
 * 文件列表的一项：名称、路径、大小文字和图标
 */
public class FileBean {

    private String name;
    private String path;
    private String size;
    /**
     * Resource id of the row icon; YPActivity passes mipmap ids.
     */
    private int iconId;

    /**
     * size is ready-made text, such as FileManager.formatSize output, not a byte count.
     */
    public FileBean(String name, String path, String size, int iconId) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public int getIconId() {
        return iconId;
    }
}
