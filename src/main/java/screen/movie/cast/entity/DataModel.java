/*
 * Persistable record holding an image, title, content and miaoshu text. Extending LitePalSupport
 * lets LitePal store it as a table row, and Serializable lets it be written with Java
 * serialization.
 */
package screen.movie.cast.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    private Long id;
    private String img;
    private String title;
    private String content;
    private String miaoshu;

    public String getMiaoshu() {
        return miaoshu;
    }

    /**
     * Unlike the other setters, this returns void and cannot be chained, for example in new
     * DataModel().setTitle(t).setImg(i).
     */
    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getContent() {
        return content;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }

    public Long getId() {
        return id;
    }

    public DataModel setId(Long id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImg() {
        return img;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }
}
