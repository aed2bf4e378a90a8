/*
 * Shows a single NoteModel that arrives as a Parcelable extra: its time, title, image and content,
 * plus a small banner ad. A Delete button in the top bar removes the note's LitePal row and closes
 * the screen. Because init runs initView before any click can happen, mModel is set before
 * deleteModel uses it.
 */
package screen.movie.cast.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.entity.NoteModel;

public class ShowNoteActivity extends AdActivity {

    @BindView(screen.toup.rebo.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.content)
    TextView content;
    @BindView(screen.toup.rebo.R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Set in initView from the Intent and used afterwards by deleteModel for the row id.
     */
    private NoteModel mModel;

    /**
     * The model is put into the Intent as a Parcelable, and initView reads it back with
     * getParcelableExtra.
     */
    public static void start(Context context, NoteModel model) {
        Intent intent = new Intent(context, ShowNoteActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("删除", R.id.topbar_right_btn).setOnClickListener(v -> deleteModel());
        initView();
        // The banner is requested only after the note's views have been filled in.
        showSecondPage_SmallBanner(bannerView);
    }

    private void initView() {
        mModel = getIntent().getParcelableExtra("model");
        time.setText("时间：" + mModel.getTime());
        // The note's title goes on the top bar; the bound title TextView is not written here.
        topbar.setTitle(mModel.getTitle());

        // Glide shows the launcher icon while the image at getImg() loads.
        Glide.with(activity).load(mModel.getImg()).placeholder(R.mipmap.ic_launcher).into(img);


        // The placeholder text "暂无内容" is shown bare. Any other content gets a label prefix
        // followed by a newline and two tabs, for example "内容：\n\t\tabc" for "abc".
        if (mModel.getContent().equals("暂无内容")) {
            content.setText("暂无内容");

        } else {
            content.setText("内容：\n\t\t" + mModel.getContent());
        }
    }

    /**
     * The row is deleted by id right away, with no confirmation, and the screen then closes.
     */
    private void deleteModel() {
        LitePal.delete(NoteModel.class, mModel.getId());
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shownote;
    }
}
