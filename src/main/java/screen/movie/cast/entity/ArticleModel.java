/*
 * Serializable holder for an article's title, description, image and link. The three-argument
 * constructor leaves des null, and all fields stay public and mutable.
 */
package screen.movie.cast.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public  String img1;
    public  String title;
    public  String des;
    public  String url;

    public ArticleModel(String title, String img1, String url) {
        this.img1 = img1;
        this.title = title;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.img1 = img1;
        this.title = title;
        this.des = des;
        this.url = url;
    }
}
