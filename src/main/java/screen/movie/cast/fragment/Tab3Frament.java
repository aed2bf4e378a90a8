/*
 * Shows a wallpaper tab. init only sets the top bar title, and the ad-close hook does nothing, so
 * showing an ad here leads to no follow-up action.
 */
package screen.movie.cast.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.ad.AdFragment;
import screen.toup.rebo.R;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return screen.movie.cast.R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected void fragmentAdClose() {

    }


}
