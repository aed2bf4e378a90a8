/*
 * Hosts the tab fragment with TestSupport.host, then checks that the text gathered from its view
 * by texts contains the substring 壁纸.
 */
package screen.movie.cast.fragment;

import static org.junit.Assert.assertTrue;
import static screen.movie.cast.TestSupport.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {

    /** The wallpaper tab is titled 壁纸. */
    @Test
    public void titled() {
        Tab3Frament tab = new Tab3Frament();
        host(tab);
        assertTrue(texts(tab.requireView()).contains("壁纸"));
    }
}
