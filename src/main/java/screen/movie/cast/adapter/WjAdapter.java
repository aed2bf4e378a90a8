/*
 * Lists FileBean entries with an icon, name, size and a modification time read from the file path,
 * and highlights one row chosen by adapter position. The highlighted row shows the checked image
 * level and its edit view. Every other row shows the unchecked level with edit hidden, and a pos
 * of -1 highlights none. setPos and setType both redraw every row.
 */
package screen.movie.cast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.FileUtils;

import java.util.ArrayList;
import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.FileBean;

public class WjAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    public WjAdapter(List<FileBean> data) {
        super(R.layout.item_wj, data);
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
    protected void convert(@NonNull BaseViewHolder helper, FileBean item) {
        helper.setImageResource(R.id.iv_icon, item.getIconId());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_size, item.getSize());
        // The modification time is looked up from the path on each bind.
        helper.setText(R.id.tv_time, FileUtils.getModifiedTime(item.getPath()));

        ImageView iv_item_home_file_check = helper.getView(R.id.iv_item_home_file_check);

        // Example: after setPos(3), only the row at adapter position 3 gets level 2. Calling
        // setPos(3) again keeps it selected rather than toggling it off.
        if (helper.getAdapterPosition() == pos) {
            iv_item_home_file_check.setImageLevel(2);
            helper.setGone(R.id.edit, false);
        } else {
            iv_item_home_file_check.setImageLevel(1);
            helper.setGone(R.id.edit, true);
        }

    }

    private final ArrayList<FileBean> checkModels = new ArrayList<>();

}
