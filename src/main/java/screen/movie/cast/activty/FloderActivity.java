/*
 * Shows the images saved under one folder type and lets the user add, preview and delete them.
 * start passes the type string in the intent, and init uses it as the title and as the filter for
 * every LitePal query on ImgModel rows. New pictures come from a media picker launcher registered
 * in init, and each picked path is saved as an ImgModel of this type. After that the list is
 * reloaded and an UpdateFloderEvent is posted on EventBus. A long-press delete reloads the list
 * and posts the same event half a second later.
 */
package screen.movie.cast.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.adapter.FloderAdapter;
import screen.movie.cast.decoration.GridSpaceItemDecoration;
import screen.movie.cast.entity.ImgModel;
import screen.movie.cast.entity.UpdateFloderEvent;
import screen.toup.rebo.R;

//文件夹页面
public class FloderActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private FloderAdapter mAdapter;
    private ActivityResultLauncher<PickerMediaParameter> mLauncher;
    /**
     * The folder type from the intent. It is set in init before initList and every later query,
     * and is copied into each saved ImgModel.
     */
    private String mType;

    public static void start(final Context context, String type) {
        Intent intent = new Intent(context, FloderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.activity_floder;
    }

    private boolean isUpdate = false;

    @Override
    protected void init() {
        mType = getIntent().getStringExtra("type");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightImageButton(screen.movie.cast.R.mipmap.add_icon, screen.movie.cast.R.id.topbar_right_btn)
                .setOnClickListener(v -> addImg());
        topbar.setTitle(mType);
        initList(mType);
        // The launcher is registered once here and reused by addImg. androidx requires
        // registration before the activity reaches the started state.
        mLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            if (result.isPicker()) {
                // Only results tagged with request code 1, the code set in addImg, are saved. Any
                // other result falls through to the reload below.
                if (result.getRequestCode() == 1) {
                    for (MediaModel mediaModel : result.getResultData()) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setImg(mediaModel.getPath());
                        imgModel.setType(mType);
                        imgModel.save();
                    }
                }
            }
            // Runs for every result, picked or not: it posts the folder event and re-reads this
            // type's rows, replacing the adapter data.
            EventBus.getDefault().post(new UpdateFloderEvent(true));
            mAdapter.setNewInstance(LitePal.where("type=?", mType).find(ImgModel.class));
        });
        showSecondPageAd_TwoBanner(bannerView, findViewById(screen.movie.cast.R.id.bannerView2));
    }


    private void addImg() {
        // Allows up to 100 pictures per pick, tagged with request code 1 so the callback saves
        // them.
        PickerMediaParameter pictureParameter = new PickerMediaParameter().picture().max(100).requestCode(1);
        mLauncher.launch(pictureParameter);
    }

    private void initList(String type) {
        // The first rows come straight from the query for this type, so the list is filled before
        // any picker result arrives.
        mAdapter = new FloderAdapter(LitePal.where("type=?", type).find(ImgModel.class));
        // Two columns, with the decoration adding 16dp spacing in both directions.
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 16)));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Previews only the tapped image by its stored path, with a close button and no
            // download button.
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setImage(mAdapter.getItem(position).getImg())
                    .setShowCloseButton(true)
                    .setShowDownButton(false)
                    .start();
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new QMUIDialog.MessageDialogBuilder(activity)
                        .setTitle("标题")
                        .setMessage("确定要删除吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // position is captured from the long press. The delete uses the
                                // adapter item at that position when the button is pressed, then
                                // reloads the rows for this type.
                                LitePal.delete(ImgModel.class, mAdapter.getItem(position).getId());
                                mAdapter.setNewInstance(LitePal.where("type=?", mType).find(ImgModel.class));
                                // The folder event is posted 500 ms later through the top bar's
                                // message queue, unlike the picker path, which posts at once.
                                topbar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new UpdateFloderEvent(true));
                                    }
                                }, 500);
                                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();

                            }
                        })
                        .show();
                // Returning true consumes the long press, so no regular item click fires after it.
                return true;
            }
        });
    }
}
