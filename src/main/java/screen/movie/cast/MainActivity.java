/*
 * Main screen with three tabs. A QMUI tab segment is tied to a non-swipeable ViewPager of three
 * fragments, matched by index. init runs the setup in order: transition, tabs, pages, ads when
 * enabled, and then the X5 web engine. initTabs must run before initPages, because
 * setupWithViewPager links the tabs that already exist.
 */
package screen.movie.cast;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.ad.AdManager;
import screen.movie.cast.ad.TTAdManagerHolder;
import screen.movie.cast.base.BaseFragment;
import screen.movie.cast.fragment.HomeFrament;
import screen.movie.cast.fragment.SettingFragment;
import screen.movie.cast.fragment.Tab2Frament;

/**
 * The three view fields are filled by MainActivity_ViewBinding, looked up by id.
 */
public class MainActivity extends AdActivity {


    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;




    /**
     * Fragments in tab order: entry i backs tab i, so its order must match the tabs added in
     * initTabs.
     */
    private ArrayList<BaseFragment> mPages;

    /**
     * This id comes from screen.toup.rebo.R rather than this package's R, so the resource must
     * exist under that package.
     */
    @BindView(screen.toup.rebo.R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        // Runs after the pages are set up, so the banner containers are already in the laid-out
        // screen.
        showDialogAd();
        // Lets the X5 core download over mobile data. The init callback below ignores both
        // results, so nothing waits for the engine to finish.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
            }
            @Override
            public void onCoreInitFinished() {

            }

        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void showDialogAd(){
        // When ads are disabled the whole block is skipped and both banner containers stay empty.
        if (!AdConfig.adDisable) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            AdManager.getInstance()
                    .setActivity(this)
                    .loadFullVideoAd(false);
            // The second banner container has no bound field, so it is looked up here by id.
            showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
        }
    }

    private void initTabs() {
        // One builder makes all three tabs. Settings made before the first build, such as bold
        // text and 13sp size, carry to every tab, and only the drawables change per tab.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Normal and selected text sizes are equal and the icon scale is 1, so a selected tab
        // changes only its drawable.
        builder.setSelectedIconScale(1).setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
        .setDynamicChangeIconColor(false);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_sel))
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_sel))
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_sel))
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        tabSegment.addTab(tab1).addTab(tab2).addTab(tab3);
        // Tabs added with addTab are not shown until this call refreshes the segment.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new Tab2Frament());
        mPages.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(),mPages));
        //禁止左右滑动
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves pages straight from the list it was given, so the page count and order follow that
     * list.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list ;
        public PageAdapter(FragmentManager fm,List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
        @Override
        public int getCount() {
            return list.size();
        }
    }

}
