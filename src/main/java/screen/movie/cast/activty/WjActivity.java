/*
 * Builds a tabbed file screen: a ViewPager with one WjFragment per TITLES entry, linked to the
 * TabLayout so the tab labels come from getPageTitle. The "type" extra (default 1) picks the
 * top-bar title. It is passed unchanged to every fragment along with that fragment's tab position,
 * so the fragment decides what to list.
 */
package screen.movie.cast.activty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.fragment.WjFragment;

/**
 * Type 1 is the file manager (rows can be copied, moved, deleted), type 2 the document list
 * (a tap previews the file). Each tab is one document kind; tab 0 holds them all.
 */
public class WjActivity extends AdActivity {

    /**
     * Position is the only thing telling WjFragment which kind to show, so reordering these labels
     * changes what each tab lists.
     */
    private static final String[] TITLES = {"全部", "PDF", "Word", "PPT", "Excel", "TXT"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wj;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 1);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle(type == 1 ? "文件管理" : "文档");
        ViewPager pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed;
        // neighbouring pages created ahead of time stay merely started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment stored for that
                // position, so each page is built once per fragment manager.
                return new WjFragment(position, type);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // Small banner below the pager, filled by the AdActivity helper.
        showSecondPage_SmallBanner(findViewById(R.id.bannerView));
    }
}
