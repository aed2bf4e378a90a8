/*
 * LitePal-backed record with public string fields only, so values such as score are stored as
 * text.
 */
package screen.movie.cast.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String type;
    public String sysId;
    public String score;
    public String title;
    public String yunyingshang;
    public String huamian;
    public String renqi;
    public String image;
    public String biaoqian;
}
