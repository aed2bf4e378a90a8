/*
 * Checks that each settings row opens its page, both when the video-ad gate lets the click
 * straight through and when it first records the settings screen as the current video class.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Clicks the row, runs the main looper and reports the started activity as its short class
     * name followed by the type extra, or -1 when absent. For example, feedback gives
     * ".activty.FeedbackActivity-1".
     */
    private static String tap(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = TestSupport.next();
        return next.getComponent().getShortClassName() + next.getIntExtra("type", -1);
    }

    /** Each row passes the video-ad gate, then opens its page. */
    @Test
    public void rowsPassTheAdGateThenOpen() {
        TestSupport.ads(true, 0);
        SettingActivity settings = TestSupport.start(SettingActivity.class);
        assertEquals(".activty.FeedbackActivity-1", tap(settings, R.id.feedback));
        assertEquals(".activty.PrivacyActivity0", tap(settings, R.id.layoutPrivacy));
        assertEquals(".activty.PrivacyActivity1", tap(settings, R.id.policy));

        // With these ad settings the click first sets curVideoClass to the settings screen; once
        // the looper runs, it is cleared and the privacy page opens.
        TestSupport.ads(false, AdConfig.VACATION_HOLIDAY);
        settings.findViewById(R.id.policy).performClick();
        assertEquals(SettingActivity.class.getName(), AdActivity.curVideoClass);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdActivity.curVideoClass);
        assertEquals(PrivacyActivity.class.getName(), TestSupport.next().getComponent().getClassName());
    }
}
