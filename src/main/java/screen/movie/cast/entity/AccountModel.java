/*
 * Account record that LitePal stores as a table row and that travels between screens as a
 * Parcelable. The Parcel constructor reads the fields in the same order writeToParcel writes them:
 * id, title, account, password, img. Adding a field means changing both places in step.
 */
package screen.movie.cast.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 账户：类型、账号、密码和头像路径
 */
public class AccountModel extends LitePalSupport implements Parcelable {

    /**
     * A boxed Long so it can be null; writeValue and readValue carry a null through, which
     * writeLong could not.
     */
    private Long id;
    private String title;
    private String account;
    private String password;
    private String img;

    public AccountModel() {
    }

    protected AccountModel(Parcel in) {
        // The cast is needed because readValue returns Object; a null written out reads back as
        // null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        account = in.readString();
        password = in.readString();
        img = in.readString();
    }

    /**
     * Used by Android to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<AccountModel> CREATOR = new Creator<AccountModel>() {
        @Override
        public AccountModel createFromParcel(Parcel in) {
            return new AccountModel(in);
        }

        @Override
        public AccountModel[] newArray(int size) {
            return new AccountModel[size];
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
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(img);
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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
