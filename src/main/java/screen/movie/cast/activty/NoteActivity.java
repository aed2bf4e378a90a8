/*
 * Lists saved notes from the LitePal database in a two-column grid, newest first. The adapter
 * starts empty in init and is refilled in every onResume, so notes written or edited in
 * WriteNoteActivity appear on return. Tapping a note keeps it in mItem and offers a view-or-edit
 * menu; the top-bar add button opens WriteNoteActivity with 0 and no note.
 */
package screen.movie.cast.activty;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import org.litepal.LitePal;

import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.adapter.NoteAdapter;
import screen.movie.cast.decoration.GridSpaceItemDecoration;
import screen.movie.cast.entity.NoteModel;
import screen.toup.rebo.R;

public class NoteActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private NoteAdapter mAdapter;
    /**
     * Note chosen by the last tap; the dialog reads it and resets it to null after a choice.
     */
    private NoteModel mItem;
    
    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.activity_note;
    }
    
    @Override
    protected void init() {
        topbar.setTitle("私人影视记录");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The top-bar add button passes 0 and no note to WriteNoteActivity, where the edit path
        // below passes 1 and a note.
        topbar.addRightImageButton(screen.movie.cast.R.mipmap.add_icon, screen.movie.cast.R.id.topbar_right_btn).setOnClickListener(v -> WriteNoteActivity.start(activity, 0, null));
        
        initList();
        
        showSecondPage_SmallBanner(bannerView);
        
    }
    
    private void initList() {
        // Starts with no data; onResume supplies the rows.
        mAdapter = new NoteAdapter(null);
        
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Two columns, matching the layout manager, with 16 dp spacing both ways.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 16)));
        list.setAdapter(mAdapter);
        
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mItem = mAdapter.getItem(position);
            showChooseDialog();
        });
        
        
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
        //加载记录
        List<NoteModel> list = LitePal.order("id desc").find(NoteModel.class);
        // setNewInstance replaces the whole data set, and the empty layout shows when the query
        // returns no rows.
        mAdapter.setNewInstance(list);
        mAdapter.setEmptyView(screen.movie.cast.R.layout.note_empty_ui);
    }
    
    /**
     * 选择查看或修改
     */
    private void showChooseDialog() {
        String[] items = new String[]{"查看", "修改"};
        
        new QMUIDialog.MenuDialogBuilder(activity).addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The menu index follows the items order: 0 shows the note, 1 passes 1 and the
                // note to WriteNoteActivity.
                switch (which) {
                    case 0:
                        ShowNoteActivity.start(activity, mItem);
                        break;
                    case 1:
                        WriteNoteActivity.start(activity, 1, mItem);
                        break;
                }
                // Cleared after either choice, so a later dialog cannot act on an old note.
                mItem = null;
                dialog.dismiss();
            }
        }).show();
    }
    
    
}
