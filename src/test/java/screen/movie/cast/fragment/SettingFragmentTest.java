/*
 * Tests the settings tab, which is page 2 of MainActivity's pager. settingsTab grants permissions,
 * starts MainActivity, moves to page 2 and returns that page's fragment view. tap clicks a view,
 * idles the main looper and reduces the next started intent to its short class name plus its int
 * "type" extra. That extra reads as -1 when absent, and tap returns null when nothing started.
 * icon reads which mipmap the notice switch is showing.
 */
package screen.movie.cast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.movie.cast.MainActivity;
import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.TTAdManagerHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private static View settingsTab() {
        TestSupport.grantAll();
        ViewPager pager = TestSupport.start(MainActivity.class).findViewById(R.id.pager);
        pager.setCurrentItem(2);
        TestSupport.settle();
        // After settling, instantiateItem returns the fragment already added for page 2.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).requireView();
    }

    private static String tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = TestSupport.next();
        return next == null ? null : next.getComponent().getShortClassName() + next.getIntExtra("type", -1);
    }

    private static int icon(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    /** The rows open feedback, privacy policy and user agreement. */
    @Test
    public void rowsOpenTheirPages() {
        TestSupport.ads(true, 0);
        View tab = settingsTab();
        // Feedback carries no type extra, so it reads -1; the privacy page gets type 0 from one
        // row and 1 from the other.
        assertEquals(".activty.FeedbackActivity-1", tap(tab, R.id.feedback));
        assertEquals(".activty.PrivacyActivity0", tap(tab, R.id.layoutPrivacy));
        assertEquals(".activty.PrivacyActivity1", tap(tab, R.id.policy));
    }

    /** The icon shows the stored state; a tap flips icon, state and says so. */
    @Test
    public void noticeSwitchFlipsAndIsStored() {
        TestSupport.ads(true, 0);
        View tab = settingsTab();
        assertEquals(R.mipmap.icon_set_notice_open, icon(tab));
        // The switch starts no activity, so tap returns null here and the result is ignored.
        tap(tab, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(tab));
        assertEquals(false, TTAdManagerHolder.getNoticeState());
        assertEquals("个性化推荐已关闭", TestSupport.toast());

        // A fresh MainActivity must show the off icon, which shows that the state was stored.
        tab = settingsTab();
        assertEquals(R.mipmap.icon_set_notice_close, icon(tab));
        tap(tab, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, icon(tab));
        assertEquals(true, TTAdManagerHolder.getNoticeState());
        assertEquals("个性化推荐已开启", TestSupport.toast());
    }
}
