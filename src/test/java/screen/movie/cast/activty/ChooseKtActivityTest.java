/*
 * Opens the brand chooser for each type extra and checks the top bar title and the first brand.
 * For air conditioner and TV, it follows the first brand into its remote screen and checks the
 * result of device detection after a simulated wait.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static screen.movie.cast.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import screen.movie.cast.R;

@RunWith(RobolectricTestRunner.class)
public class ChooseKtActivityTest {

    /** Each type lists its brands; a brand of 0 or 1 opens its remote, which finds no device in 5 s. */
    @Test
    public void brandsAndRemotes() throws Exception {
        ads(true, 0);
        // Each case holds the type extra, the expected title and the first brand; five-element
        // cases add the remote class and the detection toast.
        Object[][] cases = {{0, "选择空调品牌\n", "格力\n", OperateKtActivity.class, "未检测到空调设备"},
                {1, "选择电视品牌\n", "索尼\n", OperateTvActivity.class, "未检测到电视设备"},
                {2, "选择风扇品牌\n", "美的\n"}, {3, "选择投影仪品牌\n", "雅图\n"}, {null, "选择空调品牌\n", "格力\n"}};
        for (Object[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseKtActivity.class);
            // The null case leaves the extra out, and the expected title shows that this falls
            // back to the air conditioner list.
            ChooseKtActivity choose = start(ChooseKtActivity.class, c[0] == null ? intent : intent.putExtra("type", (Integer) c[0]));
            assertTrue(texts(choose.findViewById(R.id.topbar)).contains((String) c[1]));
            row(choose.findViewById(R.id.list), 0).performClick();
            if (c.length == 3) {
                // Three-element cases check only whether a screen opened: fan and projector brands
                // open nothing, and the case without an extra opens one.
                assertEquals(c[0] == null, next() != null);
                continue;
            }
            Activity remote = startNext();
            assertEquals(c[3], remote.getClass());
            assertTrue(texts(remote.findViewById(R.id.topbar)).contains((String) c[2]));
            view(remote.findViewById(android.R.id.content), "开始检测").performClick();
            assertTrue(texts(dialogView()).contains("正在检测..."));
            // Advances main-looper time by 5 s so the detection delay runs out; after that the
            // toast appears and the progress dialog is hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(c[4], toast());
            assertFalse(dialogView().isShown());
        }
    }
}
