/*
 * Drives the start-up flow and the main screen under Robolectric, using the TestSupport helpers to
 * start activities and read the next intent they started. The first two tests exercise the privacy
 * consent dialog that StartActivity shows. Agreeing is persisted in the "privacy" shared
 * preferences, so a second start skips the dialog. Refusing finishes the activity without
 * launching anything. The third test starts MainActivity with ads disabled and checks its tabs and
 * its pager.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import screen.movie.cast.MainActivity;
import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.fragment.HomeFrament;
import screen.movie.cast.fragment.SettingFragment;
import screen.movie.cast.fragment.Tab2Frament;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The privacy dialog on a first start; agreeing stores consent and goes on to the launcher. */
    @Test
    public void firstStartAsksConsentThenGoesOn() {
        StartActivity start = TestSupport.start(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No intent may be started while the dialog is open, so the launcher follows only the
        // user's answer.
        assertNull(TestSupport.next());

        dialog.findViewById(R.id.privacy_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), TestSupport.next().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Consent is stored: the next start shows no dialog and goes straight to the launcher.
        StartActivity again = TestSupport.start(StartActivity.class);
        assertEquals(LauncherActivity.class.getName(), TestSupport.next().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // The test checks only that the "privacy" preferences file is no longer empty, not which
        // key or value was written.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("privacy", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void refusingClosesTheApp() {
        StartActivity start = TestSupport.start(StartActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_refuse).performClick();
        assertTrue(start.isFinishing());
        // Unlike the agree path, refusing finishes the activity with no next intent at all.
        assertNull(TestSupport.next());
    }

    /** Three tabs over home, tools and settings; the pager does not swipe. */
    @Test
    public void mainScreenShowsThreeTabs() {
        // Set before MainActivity starts so that its setup runs with ads disabled.
        AdConfig.adDisable = true;
        MainActivity main = TestSupport.start(MainActivity.class);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, ((QMUITabSegment) main.findViewById(R.id.tabs)).getTabCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFrament);
        // A fresh ACTION_DOWN at (10,10) must be refused by the pager, which is how the test shows
        // that it does not swipe.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // Settling lets the page changes and their fragment transactions run, so instantiateItem
        // below returns the fragments already added for pages 1 and 2.
        TestSupport.settle();
        assertTrue(((ViewPager) pager).getAdapter().instantiateItem(pager, 1) instanceof Tab2Frament);
        assertTrue(((ViewPager) pager).getAdapter().instantiateItem(pager, 2) instanceof SettingFragment);
    }
}
