/*
 * Hosts the tab fragment with TestSupport.host, then checks that the text gathered from its view
 * by texts contains the substring 语录.
 */
package screen.movie.cast.fragment;

import static org.junit.Assert.assertTrue;
import static screen.movie.cast.TestSupport.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    /** The quotes tab is titled 语录. */
    @Test
    public void titled() {
        Tab4Fragment tab = new Tab4Fragment();
        host(tab);
        assertTrue(texts(tab.requireView()).contains("语录"));
    }
}
