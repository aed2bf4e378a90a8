/*
 * Checks that the about page, started under Robolectric, shows the 关于我们 title and the V1.1 version
 * text.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static screen.movie.cast.TestSupport.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /** The about page shows 关于我们 and V1.1. */
    @Test
    public void showsTitleAndVersion() {
        String shown = texts(start(AboutActivity.class).getWindow().getDecorView());
        // Both strings are matched with a trailing newline, so each must be a whole text on the
        // page, not part of a longer one.
        assertTrue(shown, shown.contains("关于我们\n") && shown.contains("V1.1\n"));
    }
}
