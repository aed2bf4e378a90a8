/*
 * Binds DataModel items to item_home rows. Glide loads the image into img with the launcher icon
 * as a placeholder, and the title and the getMiaoshu text fill the title and tv views.
 */
package screen.movie.cast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.DataModel;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter(List<DataModel> data) {
        super(R.layout.item_home, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tv, item.getMiaoshu());
    }


}
