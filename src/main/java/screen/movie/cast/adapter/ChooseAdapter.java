/*
 * Shows a list of strings, one per item_choose row, in the row's name text view; the constructor
 * passes no data, so the list starts empty.
 */
package screen.movie.cast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import screen.movie.cast.R;

public class ChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChooseAdapter() {
        super(R.layout.item_choose);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
