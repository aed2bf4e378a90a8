/*
 * Tests the video ad gate on the home fragment, where an action either runs at once or waits for
 * its video to close, with AdActivity.curVideoClass naming the class that is waiting. tap clicks a
 * view, or nothing when id is 0, drains the main looper and returns the visibility of the cl_ly
 * panel. That visibility is how each step tells whether connect (which shows the panel) or del
 * (which hides it) ran.
 */
package screen.movie.cast.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.movie.cast.MainActivity;
import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.fragment.HomeFrament;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {

    private static int tap(View home, int id) {
        if (id != 0) {
            home.findViewById(id).performClick();
        }
        // Idling runs posted work, such as a delivered close event, before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.cl_ly).getVisibility();
    }

    /** Earlier tests' screens stay registered and would take the close meant for this one. */
    @Before
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static default instance cleared, EventBus.getDefault builds a new bus without
        // the old subscribers.
        bus.set(null, null);
    }

    /** Ads off or not a holiday, the action runs at once; on a holiday it runs when its video ad closes. */
    @Test
    public void videoGateRunsTheActionOfTheAsker() {
        TestSupport.ads(true, AdConfig.VACATION_HOLIDAY);
        View home = TestSupport.start(MainActivity.class).getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, tap(home, R.id.connect));

        TestSupport.ads(false, AdConfig.VACATION_OFF_WORK);
        // Off work with ads on, del runs at once and hides the panel that connect opened.
        assertEquals(View.GONE, tap(home, R.id.del));

        TestSupport.ads(false, AdConfig.VACATION_HOLIDAY);
        home.findViewById(R.id.connect).performClick();
        // On a holiday, connect waits, with the home fragment recorded as the asker.
        assertEquals(HomeFrament.class.getName(), AdActivity.curVideoClass);
        // Nothing is clicked; idling lets the close arrive, which runs the waiting connect and
        // clears curVideoClass.
        assertEquals(View.VISIBLE, tap(home, 0));
        assertEquals(null, AdActivity.curVideoClass);

        home.findViewById(R.id.del).performClick();
        AdActivity.curVideoClass = "another.Asker";
        // A close that names another class must not run del, so the panel stays visible.
        assertEquals(View.VISIBLE, tap(home, 0));
    }
}
