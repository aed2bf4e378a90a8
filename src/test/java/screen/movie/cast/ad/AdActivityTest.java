/*
 * Checks the timing of AdActivity's dialog ad by reading the static lastWatchVideo, which holds 0
 * until an ad is shown. Each MainActivity start is one chance to show the ad. The ad must not show
 * on working days, must show off work, must not show again within the delay, and must show once
 * the delay has passed.
 */
package screen.movie.cast.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.movie.cast.MainActivity;
import screen.movie.cast.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /** The dialog ad never comes on working days nor within WatchVideoDelay of the last one. */
    @Test
    public void dialogAdKeepsItsDaysAndDelay() {
        // Both statics are reset so that values left by earlier tests cannot leak in; 120000 ms is
        // a delay of two minutes.
        AdActivity.WatchVideoDelay = 120000;
        AdActivity.lastWatchVideo = 0;
        TestSupport.ads(false, AdConfig.VACATION_WORKING);
        TestSupport.start(MainActivity.class);
        assertEquals(0, AdActivity.lastWatchVideo);

        TestSupport.ads(false, AdConfig.VACATION_OFF_WORK);
        TestSupport.start(MainActivity.class);
        long shown = AdActivity.lastWatchVideo;
        assertNotEquals(0, shown);
        TestSupport.start(MainActivity.class);
        assertEquals(shown, AdActivity.lastWatchVideo);
        // Pushing the last showing back by the full delay makes the next start eligible again, so
        // the value must change.
        AdActivity.lastWatchVideo -= AdActivity.WatchVideoDelay;
        TestSupport.start(MainActivity.class);
        assertNotEquals(shown - AdActivity.WatchVideoDelay, AdActivity.lastWatchVideo);
    }
}
