/*
 * LitePal-backed record of a typed entry with one image URL, plus an in-memory list of ImgModel
 * objects. Each setter returns this so calls can be chained.
 */
package screen.movie.cast.entity;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class FloderModel extends LitePalSupport {
      private Long id;
      private String type;
      private String imgUrl;
      /**
       * Marked ignore, so LitePal neither saves nor loads imgList; on a record read from the
       * database it stays null until setImgList is called.
       */
      @Column(ignore = true)
      private List<ImgModel> imgList;

    public Long getId() {
        return id;
    }

    public FloderModel setId(Long id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return type;
    }

    public FloderModel setType(String type) {
        this.type = type;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public FloderModel setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public List<ImgModel> getImgList() {
        return imgList;
    }

    public FloderModel setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
        return this;
    }
}
