/*
 * Opens the privacy screen for types 0 to 2 and checks each one's title and the asset page it
 * loads. It also checks that every page includes page.js and that page.js defines setCompany and
 * textModify.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static screen.movie.cast.TestSupport.*;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screen.movie.cast.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** Each type loads its page under its title; the pages define the two functions the screen calls. */
    @Test
    public void typesLoadTheirPages() throws Exception {
        // The array index equals the type extra: 0 privacy policy, 1 user agreement, 2 purchase
        // notice.
        String[][] cases = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}, {"购买须知", "vip.html"}};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity page = start(PrivacyActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type));
            assertTrue(texts(page.findViewById(R.id.topbar)).contains(cases[type][0]));
            assertEquals("file:///android_asset/" + cases[type][1], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            // Each page must pull in page.js, where the functions the screen calls are defined.
            assertTrue(new String(page.getAssets().open(cases[type][1]).readAllBytes()).contains("<script src=\"page.js\">"));
        }
        String js = new String(RuntimeEnvironment.getApplication().getAssets().open("page.js").readAllBytes());
        assertTrue(js.contains("function setCompany(") && js.contains("function textModify("));
    }
}
