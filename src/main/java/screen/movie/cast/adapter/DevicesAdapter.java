/*
 * Lists DeviceInfo entries by name in devices_item rows and marks at most one row with a check
 * icon, leaving the rest with an unchecked icon. The marked row is picked by adapter position
 * through setPos.
 */
package screen.movie.cast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.toupin.lib.screening.bean.DeviceInfo;

import java.util.List;

import screen.movie.cast.R;

public class DevicesAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {


    public DevicesAdapter(List<DeviceInfo> mLists) {
        super(R.layout.devices_item,mLists);
    }

    public DevicesAdapter() {
        super(R.layout.devices_item);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeviceInfo item) {
        helper.setText(R.id.listview_item_line_one, item.getName());
        if(helper.getAdapterPosition()==pos){
            helper.setImageResource(R.id.listview_item_line_two, R.mipmap.homeiv_check);
        }else {
            helper.setImageResource(R.id.listview_item_line_two, R.mipmap.homeiv_uncheck);
        }
    }
    /**
     * The starting value of -1 matches no adapter position, so no row is checked until setPos is
     * called. Rows read this value only when they are next bound.
     */
    private int pos=-1;
    public void setPos(int pos) {
        this.pos = pos;
    }
}
