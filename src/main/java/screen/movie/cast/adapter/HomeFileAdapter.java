/*
 * Shows HomeFileModel entries in item_home_file rows with a name, a time, an icon or thumbnail, an
 * optional count line and a check box, and keeps the checked entries in checkModels. In single
 * mode, a tap on a check box replaces the selection with that item and redraws every row.
 * Otherwise the tap adds the item to the set or removes it, but only while a listener is set. Row
 * taps and long presses go to the listener with the item's current position, and setCheck,
 * setunCheck and checkAll reset or fill the selection and redraw all rows.
 */
package screen.movie.cast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.HomeFileModel;

public class HomeFileAdapter extends BaseQuickAdapter<HomeFileModel, BaseViewHolder> {

    public HomeFileAdapter(List<HomeFileModel> data) {
        super(R.layout.item_home_file, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeFileModel item) {
        helper.setText(R.id.tv_item_home_file_name, item.getFileName());
        helper.setText(R.id.tv_item_home_file_time, item.getTime());

        ImageView iv_item_home_file = helper.getView(R.id.iv_item_home_file);

        // Any flag other than 9 shows the model's icon resource. Flag 9 loads getFile through
        // Glide, center-cropped, over the default background colour.
        if (item.getFlag()!=9){
            iv_item_home_file.setImageResource(item.getIcon());
        }else {
            Glide.with(getContext())
                    .load(item.getFile())
                    .placeholder(R.color.default_bg)
                    .apply(new RequestOptions().centerCrop())
                    .into(iv_item_home_file);
        }
        TextView tv_item_home_file_des = helper.getView(R.id.tv_item_home_file_des);
        // An empty or null count hides the description line. The else branch makes it visible
        // again because the view may be recycled from a row where it was hidden.
        if (TextUtils.isEmpty(item.getCount())) {
            tv_item_home_file_des.setVisibility(View.GONE);
        } else {
            tv_item_home_file_des.setVisibility(View.VISIBLE);
            tv_item_home_file_des.setText(item.getCount());
        }

        ImageView iv_item_home_file_check = helper.getView(R.id.iv_item_home_file_check);

        // image level 2 = checked, 1 = unchecked
        iv_item_home_file_check.setVisibility(View.VISIBLE);
        // The check state is rebuilt from checkModels on every bind, so it follows the item and
        // not the recycled view.
        iv_item_home_file_check.setImageLevel(checkModels.contains(item) ? 2 : 1);
        helper.getView(R.id.ll_item_home_file).setOnClickListener(v -> {
            if (listener != null) {
                // getItemPosition looks the item up in the data list, so the reported position is
                // where the item sits when it is tapped, not where it sat when the row was bound.
                listener.onItemClick(item, getItemPosition(item));
            }
        });

        helper.getView(R.id.iv_item_home_file_check).setOnClickListener(v -> {
            // Single mode skips the listener check and does not toggle: tapping an item that is
            // already checked leaves it as the only checked item. The full redraw clears the marks
            // on all other rows.
            if (single) {
                checkModels.clear();
                checkModels.add(item);
                notifyDataSetChanged();
                return;
            }
            if (listener != null) {
                // The new state comes from the drawable's current level, which convert set from
                // checkModels. For example, level 1 becomes 2 and the item is added; level 2
                // becomes 1 and the item is removed. No rebind is needed.
                int level = iv_item_home_file_check.getDrawable().getLevel();
                int newLevel = level == 1 ? 2 : 1;
                iv_item_home_file_check.setImageLevel(newLevel);
                if (newLevel == 2) {
                    checkModels.add(item);
                } else {
                    checkModels.remove(item);
                }

            }

        });


        helper.getView(R.id.ll_item_home_file).setOnLongClickListener(v -> {
            if (listener != null) {

                listener.onItemLongClick(item, getItemPosition(item));
            }
            // Returning false tells the view that the long press was not consumed.
            return false;
        });

    }


    private boolean isCheck;
    private Listener listener;

    /**
     * One list shared by all rows and returned as is by getCheckModels, so callers work on the
     * live selection.
     */
    private final ArrayList<HomeFileModel> checkModels = new ArrayList<>();


    /**
     * Changing the check mode always starts from an empty selection and redraws every row.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        checkModels.clear();
        notifyDataSetChanged();
    }

    public void setunCheck() {
        checkModels.clear();
        notifyDataSetChanged();
    }

    /**
     * checkAll(true) copies the data as it is now, so items added later start unchecked; false
     * empties the selection.
     */
    public void checkAll(boolean check) {
        checkModels.clear();
        if (check) {
            checkModels.addAll(getData());
        }
        notifyDataSetChanged();
    }

    public ArrayList<HomeFileModel> getCheckModels() {
        return checkModels;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Affects only later taps. An existing multi-item selection stays until a tap in single mode
     * replaces it.
     */
    public void setSingle(boolean single) {
        this.single = single;
    }

    private boolean single = false;

    public interface Listener {
        void onItemClick(HomeFileModel model, int position);

        void onItemLongClick(HomeFileModel model, int position);

    }
}
