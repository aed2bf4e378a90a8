/*
 * Binds DataModel items to item_wallpaper rows. Glide loads the image with a default icon as a
 * placeholder, and the title fills the title view; there is no click handling or selection state.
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

public class WallpaperAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public WallpaperAdapter(List<DataModel> data) {
        super(R.layout.item_wallpaper, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.default_icon).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }


}
