/*
 * Lists wallpapers from SQLdm in a two-column grid with spacing, under a top bar and above a small
 * banner ad. Tapping an item opens a full-screen ImagePreview of that wallpaper's image, with
 * close and download buttons.
 */
package screen.movie.cast.activty;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.adapter.WallpaperAdapter;
import screen.movie.cast.decoration.GridSpaceItemDecoration;
import screen.movie.cast.util.SQLdm;
import screen.toup.rebo.R;

public class WallpaperActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Kept as a field because the click listener reads items back from it by position.
     */
    private WallpaperAdapter mAdapter;

    @Override
    protected void init() {
        topbar.setTitle("私人影视电影壁纸");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        initList();
        showSecondPage_SmallBanner(bannerView);
    }

    private void initList() {
        //展示100条壁纸
        mAdapter = new WallpaperAdapter(SQLdm.queryWallpaperList().subList(0, 100));
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The two spacing values are in dp and are converted to pixels for the current display,
        // for example 24dp becomes 72px at density 3.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 24), QMUIDisplayHelper.dp2px(activity, 16)));
        list.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview shows only the tapped item's image, looked up again through the adapter
            // by position.
            ImagePreview
                    .getInstance()
                    .setContext(activity)
                    .setImage(mAdapter.getItem(position).getImg())
                    .setShowCloseButton(true)
                    .setShowDownButton(true)
                    .start();
        });
    }

    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.activity_wallpaper;
    }
}
