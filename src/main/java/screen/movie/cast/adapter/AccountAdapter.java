/*
 * Binds a list of AccountModel rows into item_account views. Each row loads its image with Glide,
 * showing a default account icon until the load completes, and shows the model's title. A tap on
 * the row's change view is passed, with that row's model, to an optional listener; if no listener
 * is set, the tap does nothing.
 */
package screen.movie.cast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.AccountModel;

public class AccountAdapter extends BaseQuickAdapter<AccountModel, BaseViewHolder> {
    public AccountAdapter(List<AccountModel> data) {
        super(R.layout.item_account, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.account_default_icon).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        // The lambda captures this bind's item, and convert sets a fresh listener on each bind, so
        // a recycled view reports the item it currently shows.
        helper.getView(R.id.change).setOnClickListener(v -> {
            if (mOnChangeAccountLisener != null) {
                mOnChangeAccountLisener.click(item);
            }
        });
    }

    private OnChangeAccountLisener mOnChangeAccountLisener;

    public OnChangeAccountLisener getOnChangeAccountLisener() {
        return mOnChangeAccountLisener;
    }

    /**
     * Returns the adapter so the setter can be chained after construction; passing null turns
     * change taps off.
     */
    public AccountAdapter setOnChangeAccountLisener(OnChangeAccountLisener onChangeAccountLisener) {
        mOnChangeAccountLisener = onChangeAccountLisener;
        return this;
    }

    public interface OnChangeAccountLisener {
        void click(AccountModel item);
    }
}
