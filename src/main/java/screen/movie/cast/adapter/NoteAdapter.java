/*
 * Binds NoteModel items to item_note rows, loading each image with Glide behind a default note
 * icon and setting the title text; it has no click handling or state of its own.
 */
package screen.movie.cast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.NoteModel;

public class NoteAdapter extends BaseQuickAdapter<NoteModel, BaseViewHolder> {
    public NoteAdapter(List<NoteModel> data) {
        super(R.layout.item_note, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoteModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.note_default_icon).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }


}
