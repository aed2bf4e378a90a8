/*
 * Lists MediaModel entries with an icon for the current type, a name, a duration and a
 * modification time read from the path. It highlights the row at the position given to setPos,
 * which shows the checked image level and the edit view. All other rows show the unchecked level
 * with edit hidden. setPos and setType redraw every row.
 */
package screen.movie.cast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;
import java.util.List;

import screen.movie.cast.R;

public class YpAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public YpAdapter(List<MediaModel> data) {
        super(R.layout.item_yp, data);
    }

    private int pos = -1;
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
    public int getPos() {
        return pos;
    }
    private int type = 1;

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaModel item) {
        // type sets the icon for all rows at once: 1, 2 and 3 pick ic_pic, ic_sp and ic_yp. Any
        // other value sets no icon, so a recycled row keeps the icon it already had.
        switch (type) {
            case 1:
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_pic);
                break;
            case 2:
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_sp);

                break;
            case 3:
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_yp);
                break;
        }
        helper.setText(R.id.tv_name, item.getName());
        // The tv_size view shows the media duration here.
        helper.setText(R.id.tv_size, item.getDuration());
        helper.setText(R.id.tv_time, FileUtils.getModifiedTime(item.getPath()));

        ImageView iv_item_home_file_check = helper.getView(R.id.iv_item_home_file_check);

        // The starting pos of -1 matches no adapter position, so no row is highlighted until
        // setPos is called.
        if (helper.getAdapterPosition() == pos) {
            iv_item_home_file_check.setImageLevel(2);
            helper.setGone(R.id.edit, false);
        } else {
            iv_item_home_file_check.setImageLevel(1);
            helper.setGone(R.id.edit, true);
        }

    }

    private final ArrayList<MediaModel> checkModels = new ArrayList<>();


    /**
     * Returns the field itself, so changes a caller makes to the list are seen through this
     * adapter.
     */
    public ArrayList<MediaModel> getCheckModels() {
        return checkModels;
    }
}
