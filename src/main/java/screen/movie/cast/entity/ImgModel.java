/*
 * LitePal-backed record pairing an image string with a type string. id serves as the row key
 * LitePal assigns, and each setter returns this so calls chain.
 */
package screen.movie.cast.entity;

import org.litepal.crud.LitePalSupport;

public class ImgModel extends LitePalSupport {
    private Long id;
    private String img;
    private String type;

    public Long getId() {
        return id;
    }

    public ImgModel setId(Long id) {
        this.id = id;
        return this;
    }

    public String getImg() {
        return img;
    }

    public ImgModel setImg(String img) {
        this.img = img;
        return this;
    }

    public String getType() {
        return type;
    }

    public ImgModel setType(String type) {
        this.type = type;
        return this;
    }
}
