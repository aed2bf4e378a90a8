/*
 * Shows ImgModel entries in item_floder rows, loading each entry's image into the row's img view
 * with Glide, with no placeholder and no click handling.
 */
package screen.movie.cast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.ImgModel;

public class FloderAdapter extends BaseQuickAdapter<ImgModel, BaseViewHolder> {
    public FloderAdapter(List<ImgModel> data) {
        super(R.layout.item_floder, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImgModel item) {
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.findView(R.id.img));
    }


}
