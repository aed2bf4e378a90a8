/*
 * Loads the media list on a background thread, then fills YpAdapter on the UI thread. A row's
 * check icon toggles the single selected position. Any of the four action labels records the row
 * and the pressed view, then shows the video ad; adCloseCallBack later runs the action matching
 * the view id. Copy and move go through SelectActivity via two result launchers that both build
 * the destination with targetPath, while delete and details act at once.
 */
package screen.movie.cast.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.util.ArrayList;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.adapter.YpAdapter;
import screen.movie.cast.entity.FileBean;
import screen.movie.cast.util.FileManager;
import screen.movie.cast.util.FileUtils;
import screen.movie.cast.view.DetailsDialog;

/**
 * Lists the pictures (type 1), videos (2) or audio (3) on storage. The checked row offers copy,
 * move, delete and details, each run after the video ad closes, as in WjFragment.
 */
public class YPActivity extends AdActivity {

    /**
     * Indexed by type 1 to 3; slot 0 is padding so ICONS[mType] works without subtracting one.
     */
    private static final int[] ICONS = {0, R.mipmap.ic_pic, R.mipmap.ic_sp, R.mipmap.ic_yp};

    private final YpAdapter mAdapter = new YpAdapter(new ArrayList<>());
    private int mType;
    /**
     * Row whose action is pending. It is set on each action click and read again when a launcher
     * result arrives, so it must still refer to that row then.
     */
    private MediaModel mModel;
    /**
     * Pressed action view. It is cleared at the end of adCloseCallBack, so a later ad close with
     * no pending action only clears the selection.
     */
    private View mView;

    /**
     * Both launchers are registered as field initialisers, during construction, which the Activity
     * Result API requires before the activity starts.
     */
    private final ActivityResultLauncher<Intent> copyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                String target = targetPath(result);
                if (target == null) {
                    return;
                }
                // A copy leaves the list unchanged because the source file stays where it is
                // listed.
                if (FileUtils.copyFile(mModel.getPath(), target)) {
                    Toast.makeText(this, "copy成功！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "copy失败！", Toast.LENGTH_LONG).show();
                }
            });

    private final ActivityResultLauncher<Intent> moveLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                String target = targetPath(result);
                if (target == null) {
                    return;
                }
                if (FileUtils.moveFile(new File(mModel.getPath()), target)) {
                    // The file no longer sits at its listed location, so its row is dropped.
                    mAdapter.remove(mModel);
                    Toast.makeText(this, "移动成功！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "移动失败！", Toast.LENGTH_LONG).show();
                }
            });

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yp;
    }

    @Override
    protected void init() {
        mType = getIntent().getIntExtra("type", 1);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle(getIntent().getStringExtra("title"));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mAdapter.setType(mType);
        // Only these view ids inside a row raise child clicks; the row itself has no click
        // listener here.
        mAdapter.addChildClickViewIds(R.id.qtv1, R.id.qtv3, R.id.qtv4, R.id.qtv5, R.id.iv_item_home_file_check);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_home_file_check) {
                // Tapping the checked row again gives -1, meaning nothing selected; tapping
                // another row moves the check there.
                mAdapter.setPos(mAdapter.getPos() == position ? -1 : position);
            } else {
                mModel = mAdapter.getItem(position);
                mView = view;
                showVideoAd();
            }
        });
        showSecondPage_SmallBanner(findViewById(R.id.bannerView));
        showLoading("加载中");
        // The media query runs off the UI thread; the adapter, empty view and loading dialog are
        // touched only inside runOnUiThread.
        new Thread(() -> {
            ArrayList<MediaModel> medias = FileManager.getInstance(this).getMedias(mType);
            runOnUiThread(() -> {
                mAdapter.setNewInstance(medias);
                // Set after the data arrives, so the empty view does not flash while loading.
                mAdapter.setEmptyView(R.layout.enptyview);
                hideLoading();
            });
        }).start();
    }

    @Override
    protected void adCloseCallBack() {
        // The selection is cleared on every ad close, whether or not an action is pending.
        mAdapter.setPos(-1);
        if (mView == null) {
            return;
        }
        // Built once so delete and details both use the same path.
        File file = new File(mModel.getPath());
        switch (mView.getId()) {
            case R.id.qtv1:
                // Both copy and move open the folder picker; which launcher receives the result
                // decides the operation.
                copyLauncher.launch(new Intent(this, SelectActivity.class));
                break;
            case R.id.qtv3:
                moveLauncher.launch(new Intent(this, SelectActivity.class));
                break;
            case R.id.qtv4:
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("确定删除选中文件或文件夹（包含文件夹里的内容）吗？")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            if (FileUtils.deleteFile(file.getAbsolutePath())) {
                                Toast.makeText(this, "删除成功！", Toast.LENGTH_LONG).show();
                                mAdapter.remove(mModel);
                            } else {
                                Toast.makeText(this, "删除失败！", Toast.LENGTH_LONG).show();
                            }
                        })
                        .show();
                break;
            case R.id.qtv5:
                DetailsDialog detailsDialog = new DetailsDialog(this);
                // Size text comes from the byte length via FileManager.formatSize, and the icon is
                // chosen by media type.
                detailsDialog.setFmodel(new FileBean(file.getName(), file.getAbsolutePath(),
                        FileManager.formatSize(file.length()), ICONS[mType]));
                detailsDialog.show();
                break;
        }
        mView = null;
    }

    /**
     * The chosen folder plus the file's name, or null (after a toast) when nothing usable came back.
     */
    private String targetPath(ActivityResult result) {
        // A non-OK result includes pressing back in SelectActivity, which returns RESULT_CANCELED.
        if (result.getResultCode() != RESULT_OK) {
            Toast.makeText(this, "您取消了操作！", Toast.LENGTH_LONG).show();
            return null;
        }
        if (result.getData() == null) {
            return null;
        }
        String path = result.getData().getStringExtra("movePath");
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "选择目录有误！", Toast.LENGTH_LONG).show();
            return null;
        }
        // For example, folder "/sdcard/Movies" and name "a.mp4" give "/sdcard/Movies/a.mp4".
        return path + "/" + mModel.getName();
    }
}
