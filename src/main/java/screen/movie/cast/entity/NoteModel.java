/*
 * Note record stored by LitePal and passed between screens as a Parcelable. The Parcel constructor
 * must read in the exact order writeToParcel writes: id, title, content, img, time. Changing the
 * fields means editing both sides together.
 */
package screen.movie.cast.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 记录：标题、内容、图片路径和保存时间
 */
public class NoteModel extends LitePalSupport implements Parcelable {

    /**
     * A boxed Long so a note not yet saved can carry null; writeValue and readValue keep that null
     * intact.
     */
    private Long id;
    private String title;
    private String content;
    private String img;
    /**
     * Kept as text, so its format is whatever the caller writes.
     */
    private String time;

    public NoteModel() {
    }

    protected NoteModel(Parcel in) {
        // The cast is needed because readValue returns Object.
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        content = in.readString();
        img = in.readString();
        time = in.readString();
    }

    /**
     * Used by Android to rebuild notes, and arrays of them, from a Parcel.
     */
    public static final Creator<NoteModel> CREATOR = new Creator<NoteModel>() {
        @Override
        public NoteModel createFromParcel(Parcel in) {
            return new NoteModel(in);
        }

        @Override
        public NoteModel[] newArray(int size) {
            return new NoteModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeString(time);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
