/*
 * Screen of recommended items. It loads a list from SQLdm, shows a fixed slice of it in a
 * three-column grid, opens ArticleDetailActivity for a tapped item, and fills two banner
 * containers through AdActivity.
 */
package screen.movie.cast.activty;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.adapter.HomeAdapter;
import screen.movie.cast.decoration.GridSpaceItemDecoration;
import screen.movie.cast.entity.DataModel;
import screen.movie.cast.util.SQLdm;
import screen.toup.rebo.R;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list)
    RecyclerView list;
    private HomeAdapter mAdapter;
    
    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.activity_more;
    }
    
    @Override
    protected void init() {
        
        topbar.setTitle("更多推荐");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        
        List<DataModel> list = SQLdm.queryWallpaperList();
        // Keeps indices 10 to 199, 190 items, as a view of the queried list; subList throws if the
        // list holds fewer than 200 entries.
        list = list.subList(10, 200);
        
        mAdapter = new HomeAdapter(list);
        
        this.list.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns, matching the layout manager, with spacings of 13 dp and 18 dp converted
        // to pixels.
        this.list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 13), QMUIDisplayHelper.dp2px(activity, 13 + 5)));
        this.list.setAdapter(mAdapter);
        
        mAdapter.setOnItemClickListener((adapter, view, position) -> ArticleDetailActivity.showDetail(activity, mAdapter.getItem(position)));
        // The second banner container is not a bound field, so it is looked up by id here.
        showSecondPageAd_TwoBanner(bannerView,findViewById(screen.movie.cast.R.id.bannerView2));
    }
    
}
