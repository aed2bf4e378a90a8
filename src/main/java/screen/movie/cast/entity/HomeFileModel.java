/*
 * Describes one entry in a file list and classifies it by name. setFlagAndIcon reads fileName,
 * takes the text from its last dot, and tests that suffix against fixed extension groups to set a
 * numeric flag and a drawable icon. The extension lists are static, shared by all instances, and
 * filled lazily by the private helpers on first use. Call setFlagAndIcon after setFileName, since
 * fileName is the only input it reads.
 */
package screen.movie.cast.entity;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import screen.movie.cast.R;

public class HomeFileModel {
    /**
     * 名称
     */
    private String fileName;
    /**
     * 路径
     */
    private String folderPath;
    /**
     * 个数
     */
    private String count;

    /**
     * 文件
     * */
    private File file;
    /**
     * 时间
     */
    private String time;
    /**
     * flag
     * 1-文件夹  2-pdf  3-word  4-ppt  5-excel  6-视频  7-音频  8-文本  9-图片 10-其他
     */
    private int flag;
    /**
     * 图标
     */
    private int icon;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * The checks run in a fixed order, the first match wins, and every comparison ignores case. An
     * empty or null name gets flag 1 with the unknown icon. A name matching the picture group sets
     * only flag 9 and keeps whatever icon was set before. Example: "Report.final.PDF" yields
     * ".PDF" and flag 2.
     */
    public void setFlagAndIcon() {
        if (TextUtils.isEmpty(getFileName())) {
            setFlag(1);
            setIcon(R.mipmap.ic_file_unknown);
        } else {
            int index = getFileName().lastIndexOf(".");
            // index > 0 rules out names with no dot and names whose only dot comes first, such as
            // ".nomedia"; both fall through to flag 10.
            if (index > 0) {
                // The suffix keeps its dot, so every list entry starts with one. "backup.tar.gz"
                // gives ".gz", which no group holds, so it ends as flag 10.
                String s = getFileName().substring(index);
                // Archives share flag 1 with the empty-name case but get their own icon.
                if (isZip(s)) { setFlag(1); setIcon(R.mipmap.ic_iswj); }
                else if (s.equalsIgnoreCase(".PDF")) { setFlag(2); setIcon(R.mipmap.ic_file_pdf); }
                else if (s.equalsIgnoreCase(".doc") || s.equalsIgnoreCase(".docx")) { setFlag(3);  setIcon(R.mipmap.ic_file_word); }
                else if (s.equalsIgnoreCase(".ppt") || s.equalsIgnoreCase(".pptx")) { setFlag(4); setIcon(R.mipmap.ic_file_ppt); }
                else if (s.equalsIgnoreCase(".xls") || s.equalsIgnoreCase(".xlsx")) { setFlag(5); setIcon(R.mipmap.ic_file_excel); }
                else if (isVideo(s)) { setFlag(6); setIcon(R.mipmap.ic_file_video); }
                else if (isMusic(s)) { setFlag(7); setIcon(R.mipmap.ic_file_music); }
                else if (s.equalsIgnoreCase(".txt")) { setFlag(8); setIcon(R.mipmap.ic_file_text); }
                else if(isPicture(s)){ setFlag(9); }
                else {setFlag(10);setIcon(R.mipmap.ic_file_unknown); }
            }else {
                setFlag(10);setIcon(R.mipmap.ic_file_unknown);
            }
        }
    }

    /**
     * Filled on the first isZip call and then reused by every instance; each lookup scans the list
     * linearly.
     */
    private static final ArrayList<String> ZIP = new ArrayList<>();
    private boolean isZip(String s){
        if (ZIP.isEmpty()){
            ZIP.add(".7z");
            ZIP.add(".zip");
            ZIP.add(".tar");
            ZIP.add(".7z");
            ZIP.add(".xz");
            ZIP.add(".bzip2");
            ZIP.add(".gzip");
            ZIP.add(".rar");
        }
        for (String s1 : ZIP) {
            if (s1.equalsIgnoreCase(s)){
                return true;
            }
        }
        return false;
    }

    /**
     * Filled the same lazy way as ZIP. ".mp4" matches here, so an .mp4 file gets flag 6.
     */
    private static final ArrayList<String> VIDEO = new ArrayList<>();
    private boolean isVideo(String s){
        if (VIDEO.isEmpty()){
            VIDEO.add(".avi");VIDEO.add(".mov");
            VIDEO.add(".rmvb");VIDEO.add(".rm");
            VIDEO.add(".flv");VIDEO.add(".mp4");
            VIDEO.add(".3gp");
        }
        for (String s1 : VIDEO) {
            if (s1.equalsIgnoreCase(s)){
                return true;
            }
        }
        return false;
    }

    /**
     * ".mpeg" appears in this group and not in VIDEO, so a .mpeg file is classed as audio with
     * flag 7.
     */
    private static final ArrayList<String> MUSIC = new ArrayList<>();
    private boolean isMusic(String s){
        if (MUSIC.isEmpty()){
            MUSIC.add(".mpeg");MUSIC.add(".mp3");
            MUSIC.add(".mpeg-4");MUSIC.add(".midi");
            MUSIC.add(".wma");MUSIC.add(".flac");
            MUSIC.add(".m4a");MUSIC.add(".mid");
            MUSIC.add(".xmf");MUSIC.add(".ogg");
            MUSIC.add(".wav");
        }
        for (String s1 : MUSIC) {
            if (s1.equalsIgnoreCase(s)){
                return true;
            }
        }
        return false;
    }

    /**
     * Checked last before the fallback, so a picture is reached only if no earlier group matched.
     */
    private static final ArrayList<String> PICTURE = new ArrayList<>();
    private boolean isPicture(String s){
        if (PICTURE.isEmpty()){
            PICTURE.add(".gif");PICTURE.add(".png");
            PICTURE.add(".jpg");PICTURE.add(".jpeg");
            PICTURE.add(".webp");PICTURE.add(".bmp");
        }
        for (String s1 : PICTURE) {
            if (s1.equalsIgnoreCase(s)){
                return true;
            }
        }
        return false;
    }

}
