/*
 * Tests the cast screen against a TvServer stub that stands in for the TV. setUp turns ads off,
 * starts the servers and registers the stub as the current device with its description and
 * AVTransport and RenderingControl control URLs. The tests open the screen with PATH and TYPE
 * extras. They then click the control buttons and read the stub's URI, media bytes, media id,
 * transport state and volume.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.toupin.lib.screening.bean.DeviceInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screen.movie.cast.App;
import screen.movie.cast.R;
import screen.movie.cast.Servers;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdConfig;
import stubs.server.TvServer;

@RunWith(RobolectricTestRunner.class)
public class ProjectionScreenActivityTest {
    private TvServer tv;
    private ProjectionScreenActivity page;

    @Before
    public void setUp() throws Exception {
        AdConfig.adDisable = true;
        tv = Servers.start();
        String at = "http://127.0.0.1:" + tv.getPort();
        App.getContext().setDeviceInfo(new DeviceInfo(tv.getName(), at + "/description.xml",
                at + "/AVTransport/control", at + "/RenderingControl/control"));
    }

    /**
     * The tests pass TYPE 2 for a video, 1 for a picture and 3 for an mp3.
     */
    private void open(String path, int type) {
        page = TestSupport.start(ProjectionScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProjectionScreenActivity.class).putExtra("PATH", path).putExtra("TYPE", type));
    }

    /**
     * Clicks the button the given number of times, then settles once so all the requests they
     * triggered finish before the checks.
     */
    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            page.findViewById(id).performClick();
        }
        TestSupport.settle();
    }

    /** Without a path the page closes. */
    @Test
    public void closesWithoutPath() {
        // No PATH extra, so the screen finishes at once.
        page = TestSupport.start(ProjectionScreenActivity.class);
        assertTrue(page.isFinishing());
    }

    /** The bar's back button shows; play connects and casts the video, served over http, at volume 30; pause, play, stop and volume (0 to 100) reach the TV. */
    @Test
    public void castsVideoAndControlsTheTv() throws Exception {
        File video = TestSupport.stored("Movies/电影 1.mp4");
        String path = video.getPath();
        open(path, 2);
        ImageView back = page.findViewById(R.id.qmui_topbar_item_left_back);
        assertEquals(R.mipmap.ys_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        tap(R.id.qib_play, 1);
        assertEquals("连接设备成功！", TestSupport.toast());
        // The served URL ends with the file name percent-encoded as UTF-8, with the space as %20.
        assertTrue(tv.getUri(), tv.getUri().startsWith("http://127.0.0.1:") && tv.getUri().endsWith("/%E7%94%B5%E5%BD%B1%201.mp4"));
        // The TV fetched exactly the file's bytes, so the local file is served over HTTP.
        assertArrayEquals(Files.readAllBytes(video.toPath()), tv.getMedia());
        // The media id is the file path in UTF-8, Base64-encoded on one line.
        assertEquals(Base64.encodeToString(path.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), tv.getMediaId());
        assertEquals("PLAYING", tv.getState());
        assertEquals(30, tv.getVolume());
        tap(R.id.qib_pause, 1);
        assertEquals("PAUSED_PLAYBACK", tv.getState());
        tap(R.id.qib_play, 1);
        assertEquals("PLAYING", tv.getState());
        tap(R.id.qib_plus, 1);
        assertEquals(31, tv.getVolume());
        // 31 plus 75 would be 106, so reaching exactly 100 shows the volume is capped there.
        tap(R.id.qib_plus, 75);
        assertEquals(100, tv.getVolume());
        // 101 steps down from 100 would reach -1, so ending at 0 shows the floor.
        tap(R.id.qib_reduce, 101);
        assertEquals(0, tv.getVolume());
        tap(R.id.qib_exit, 1);
        assertEquals("STOPPED", tv.getState());
    }

    /** A picture hides pause and volume and is cast without a volume change; a missing file or a TV that does not answer fails. */
    @Test
    public void castsPictureAndReportsAnUnreachableTv() throws Exception {
        String picture = TestSupport.stored("a.jpg").getPath();
        open(picture, 1);
        assertEquals(View.GONE, page.findViewById(R.id.qib_pause).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.qib_plus).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.qib_reduce).getVisibility());
        // Read before casting so the check can show that a picture leaves the volume unchanged.
        int volume = tv.getVolume();
        tap(R.id.qib_play, 1);
        String served = tv.getUri();
        assertTrue(served, served.endsWith("/a.jpg"));
        assertEquals("PLAYING", tv.getState());
        assertEquals(volume, tv.getVolume());
        tap(R.id.qib_exit, 1);
        // A path that does not exist: the TV keeps the previous URI and stays STOPPED after the
        // earlier exit.
        open(picture + ".gone.jpg", 1);
        tap(R.id.qib_play, 1);
        assertEquals(served, tv.getUri());
        assertEquals("STOPPED", tv.getState());
        // Nothing answers on port 1 and there are no control URLs, so connecting must fail.
        App.getContext().setDeviceInfo(new DeviceInfo("off", "http://127.0.0.1:1/description.xml", null, null));
        open("/sdcard/b.mp3", 3);
        tap(R.id.qib_play, 1);
        assertEquals("连接设备失败！", TestSupport.toast());
        assertEquals(served, tv.getUri());
    }
}
