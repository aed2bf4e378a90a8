/*
 * Tests how the launcher reads the remote config and then opens MainActivity. Each test points the
 * config.baseUrl system property at a local HTTP server and reinitialises RxHttpManager. It then
 * launches and checks the ad ids, the AdConfig flags and AdActivity.WatchVideoDelay. fresh resets
 * those values before every test and restore puts the base URL back afterwards. launch asserts
 * that MainActivity starts only after 500 ms.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screen.movie.cast.MainActivity;
import screen.movie.cast.Servers;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.util.RxHttpManager;
import stubs.server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Captured when the test instance is created, before any test changes the property, so restore
     * can put it back.
     */
    private final String baseUrl = System.getProperty("config.baseUrl");
    private HttpServer server;

    @Before
    public void fresh() {
        // Known starting ids and a zero delay let each test see exactly which values the config
        // response changed.
        AdConfig.setAdAppId("1");
        AdConfig.setSplashCodeId("");
        TestSupport.ads(true, 2);
        AdActivity.WatchVideoDelay = 0;
    }

    @After
    public void restore() {
        System.setProperty("config.baseUrl", baseUrl);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The property must be set before RxHttpManager.init, which is then called again so requests
     * go to this server under the /m/ path.
     */
    private void useServer(HttpServer s) {
        server = s;
        System.setProperty("config.baseUrl", "http://127.0.0.1:" + s.getAddress().getPort() + "/m/");
        RxHttpManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Joins the six ad ids with spaces in a fixed order, so one string comparison checks them all.
     */
    private static String ids() {
        return String.join(" ", AdConfig.getAdAppId(), AdConfig.getSplashCodeId(), AdConfig.getVideoCodeId(),
                AdConfig.getDialogCodeId(), AdConfig.getBannerCodeId(), AdConfig.getBannerCodeId_600x150());
    }

    /** Launches, checks nothing opens before 500 ms, then that MainActivity does. */
    private static LauncherActivity launch() {
        LauncherActivity launcher = TestSupport.start(LauncherActivity.class);
        // Nothing may have started before the delay has elapsed.
        assertNull(TestSupport.next());
        // Runs the main looper's queued work up to 500 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), TestSupport.next().getComponent().getClassName());
        return launcher;
    }

    /** The fixed key fills ids and settings; with ads on MainActivity follows the splash's no-ad. */
    @Test
    public void queriesFixedKeyThenOpensMain() throws Exception {
        Servers.start();
        assertEquals(true, launch().isFinishing());
        assertEquals("5218841 887540211 946873310 946873325 946873337 946873342", ids());
        assertEquals(false, AdConfig.adDisable);
        assertEquals(0, AdConfig.vacation);
        // 120000 ms is two minutes.
        assertEquals(120000, AdActivity.WatchVideoDelay);
    }

    /** closeAd -1 and the channel entry, status "0", bad minutes; then the stored app id, meizu and baidu. */
    @Test
    public void appliesConfigRules() throws Exception {
        // Two entries: the launcher's entry, whose appName points to the "77" entry, and the "77"
        // entry itself. The two runs below expect different results from them.
        Path data = Files.createTempFile("config", ".json");
        Files.write(data, ("{\"screen.toup.rebo\":{\"closeAd\":-1,\"vacation\":2,\"obj\":{\"appName\":\"77\","
                + "\"huawei\":\"1.1\",\"status\":\"0\",\"baidu\":\"x\"}},"
                + "\"77\":{\"closeAd\":1,\"vacation\":0,\"obj\":{\"status\":\"1\",\"meizu\":\"2\",\"baidu\":\"5\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        useServer(ConfigServer.start(0, data.toString()));
        // Starts false so the true read after launch shows that the config set it.
        AdConfig.adDisable = false;
        launch();
        // First run: the app id comes from appName and the splash id from the huawei value.
        // adDisable becomes true, vacation 0, and the video delay stays 0.
        assertEquals("77 1.1", AdConfig.getAdAppId() + " " + AdConfig.getSplashCodeId());
        assertEquals(true, AdConfig.adDisable);
        assertEquals(0, AdConfig.vacation);
        assertEquals(0, AdActivity.WatchVideoDelay);

        // Second run with different ads settings: the same ids, but vacation 2 and a delay of
        // 300000 ms, which is five minutes.
        TestSupport.ads(false, 0);
        launch();
        assertEquals("77 1.1", AdConfig.getAdAppId() + " " + AdConfig.getSplashCodeId());
        assertEquals(true, AdConfig.adDisable);
        assertEquals(2, AdConfig.vacation);
        assertEquals(300000, AdActivity.WatchVideoDelay);
    }

    /** A failing request is sent three times in all, then the launcher goes on. */
    @Test
    public void retriesThreeTimesThenGoesOn() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 on the loopback address lets the system pick a free port.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            hits.incrementAndGet();
            // Every request gets a 500 status and a length of -1, meaning no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        useServer(failing);
        launch();
        // Lets the remaining retries finish; 3 hits means the first request plus two retries, and
        // launch has already shown that MainActivity still opens.
        TestSupport.settle();
        assertEquals(3, hits.get());
    }
}
