/*
 * Shows FloderModel groups in item_tab2 rows as a type label above up to four preview images taken
 * from the group's image list. Each bind first resets all four slots to the default picture. Then,
 * depending on the list size, it loads the first one, two, three or four images with Glide into
 * img1 to img4 in order. An entry whose image string is empty keeps the default picture, and
 * images past the fourth are not shown.
 */
package screen.movie.cast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.FloderModel;

public class Tab2Adapter extends BaseQuickAdapter<FloderModel, BaseViewHolder> {
    public Tab2Adapter(List<FloderModel> data) {
        super(R.layout.item_tab2, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FloderModel item) {
        helper.setText(R.id.type, item.getType());
        // The reset is needed because views are recycled. Without it, a group with fewer images
        // would keep thumbnails from the row last bound to this view.
        helper.setImageResource(R.id.img1, R.mipmap.tab2_imglist_default);
        helper.setImageResource(R.id.img2, R.mipmap.tab2_imglist_default);
        helper.setImageResource(R.id.img3, R.mipmap.tab2_imglist_default);
        helper.setImageResource(R.id.img4, R.mipmap.tab2_imglist_default);

        // Example: a list of 2 whose second entry has an empty img fills only img1 and leaves img2
        // to img4 at the default. An empty list matches no branch, so all four slots stay at the
        // default.
        if (item.getImgList().size() == 1) {
            // TextUtils.isEmpty treats null and the empty string alike, so either one leaves the
            // slot at its default picture.
            if (!TextUtils.isEmpty(item.getImgList().get(0).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(0).getImg()).into((ImageView) helper.findView(R.id.img1));

            }
        } else if (item.getImgList().size() == 2) {
            if (!TextUtils.isEmpty(item.getImgList().get(0).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(0).getImg()).into((ImageView) helper.findView(R.id.img1));

            }
            if (!TextUtils.isEmpty(item.getImgList().get(1).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(1).getImg()).into((ImageView) helper.findView(R.id.img2));

            }

        } else if (item.getImgList().size() == 3) {
            if (!TextUtils.isEmpty(item.getImgList().get(0).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(0).getImg()).into((ImageView) helper.findView(R.id.img1));

            }
            if (!TextUtils.isEmpty(item.getImgList().get(1).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(1).getImg()).into((ImageView) helper.findView(R.id.img2));

            }
            if (!TextUtils.isEmpty(item.getImgList().get(2).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(2).getImg()).into((ImageView) helper.findView(R.id.img3));

            }
        } else if (item.getImgList().size() > 3) {
            // Any size above 3 is handled like 4, so a list of 10 shows only indexes 0 to 3.
            if (!TextUtils.isEmpty(item.getImgList().get(0).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(0).getImg()).into((ImageView) helper.findView(R.id.img1));

            }
            if (!TextUtils.isEmpty(item.getImgList().get(1).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(1).getImg()).into((ImageView) helper.findView(R.id.img2));

            }
            if (!TextUtils.isEmpty(item.getImgList().get(2).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(2).getImg()).into((ImageView) helper.findView(R.id.img3));

            }
            if (!TextUtils.isEmpty(item.getImgList().get(3).getImg())) {
                Glide.with(getContext()).load(item.getImgList().get(3).getImg()).into((ImageView) helper.findView(R.id.img4));
            }

        }
    }


}
