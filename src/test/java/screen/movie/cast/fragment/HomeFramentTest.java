/*
 * Tests the home fragment inside MainActivity, with ads disabled and Servers started before each
 * test. open() starts MainActivity and keeps the first fragment's view. tap clicks and settles.
 * pickTv shows the device panel, lays out its list so that rows exist, and checks the first TV
 * found. The tests cover the article list and its cleaned page, connecting and then losing a TV, a
 * failed connect after Servers.stop, refused permissions leading to the settings page, and the
 * media pickers that lead to the cast page with a path and a type.
 */
package screen.movie.cast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import screen.movie.cast.App;
import screen.movie.cast.MainActivity;
import screen.movie.cast.R;
import screen.movie.cast.Servers;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.entity.DataModel;
import screen.movie.cast.util.SQLdm;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        AdConfig.adDisable = true;
        Servers.start();
    }

    private void open() {
        main = TestSupport.start(MainActivity.class);
        // Fragment 0 is the home tab; getView is used without a null check, so the fragment must
        // already be created.
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
        TestSupport.settle();
    }

    /** Shows the panel and checks the first TV in it. */
    private View pickTv() {
        tap(R.id.connect);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_ly).getVisibility());
        RecyclerView rv = home.findViewById(R.id.rv);
        // A RecyclerView creates row holders only when laid out, so it is measured and laid out at
        // 1080x1920 before row 0 is read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("客厅电视", ((TextView) row.findViewById(R.id.listview_item_line_one)).getText());
        row.performClick();
        TestSupport.settle();
        // Laid out again after the click so that the returned row shows the checked state.
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Home lists the first 20 articles; a tap opens the article cleaned for the phone. */
    @Test
    public void listsArticlesAndOpensCleanedPage() throws Exception {
        open();
        RecyclerView list = home.findViewById(R.id.list);
        // The expected title is taken from the same query that feeds the list.
        DataModel first = SQLdm.queryWallpaperList().get(0);
        assertEquals(20, list.getAdapter().getItemCount());
        View row = TestSupport.row(list, 0);
        assertTrue(TestSupport.texts(row).contains(first.getTitle()));
        row.performClick();
        TestSupport.settle();
        View page = TestSupport.startNext().getWindow().getDecorView();
        assertTrue(TestSupport.texts(page).contains(first.getTitle()));
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The loaded HTML must keep images scaled to full width and bare anchors, while inline
        // styles, links and "reply-read" content must be gone.
        assertTrue(html, html.contains("<img src") && html.contains("width=\"100%\" height=\"auto\"") && html.contains("<a>"));
        assertFalse(html, html.contains("style=") || html.contains("href") || html.contains("reply-read"));
    }

    /** The TV found is listed, a tap checks it, qib_lb connects, connect then says 设备已连接 until the TV drops. */
    @Test
    public void connectsToTheChosenTv() {
        TestSupport.grantAll();
        open();
        ImageView mark = pickTv().findViewById(R.id.listview_item_line_two);
        assertEquals(R.mipmap.homeiv_check, shadowOf(mark.getDrawable()).getCreatedFromResId());
        tap(R.id.qib_lb);
        assertEquals("连接设备成功", TestSupport.toast());
        assertEquals(View.GONE, home.findViewById(R.id.cl_ly).getVisibility());
        // The connected device is recorded on the App context as the chosen TV.
        assertEquals("客厅电视", App.getContext().getDeviceInfo().getName());
        tap(R.id.connect);
        assertEquals("设备已连接", TestSupport.toast());
        ((HomeFrament) main.getSupportFragmentManager().getFragments().get(0)).onDisconnect(App.getContext().getDeviceInfo(), 0, 0);
        tap(R.id.connect);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_ly).getVisibility());
    }

    /** A TV that stops answering is not connected: 连接设备失败, the panel stays. */
    @Test
    public void unreachableTvFailsToConnect() {
        TestSupport.grantAll();
        open();
        pickTv();
        // Stopping Servers after the pick makes the connect attempt fail.
        Servers.stop();
        tap(R.id.qib_lb);
        assertEquals("连接设备失败", TestSupport.toast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_ly).getVisibility());
        // A failed connect stores no device.
        assertNull(App.getContext().getDeviceInfo());
    }

    /** Refused or partly granted permissions show the dialog whose 去授权 opens the app's settings page. */
    @Test
    public void refusedPermissionsOfferSettings() {
        // In these answers -1 means denied and 0 means granted, so the cases are fully refused and
        // partly granted; each case starts a fresh MainActivity.
        for (int[] answer : new int[][] {{-1, -1}, {0, -1}}) {
            open();
            PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
            main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, answer);
            TestSupport.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, "去授权", View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            Intent settings = TestSupport.next();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The settings intent targets this app through a "package:" URI.
            assertEquals("package:" + main.getPackageName(), settings.getDataString());
        }
    }

    /** Before a connection iv_photo asks for one; after it each kind opens its picker, then the cast page. */
    @Test
    public void castsPickedMediaOnceConnected() throws Exception {
        TestSupport.grantAll();
        open();
        tap(R.id.iv_photo);
        assertEquals("请先连接设备", TestSupport.toast());
        // Without a connection, the photo button opens the panel and starts nothing.
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_ly).getVisibility());
        assertNull(TestSupport.next());
        pickTv();
        tap(R.id.qib_lb);
        int[] ids = {R.id.iv_photo, R.id.iv_video, R.id.iv_audio};
        String[] types = {"image/*", "video/*", "audio/*"};
        for (int i = 0; i < 3; i++) {
            // Each pick returns a real file under the external files directory, and its path must
            // reach the cast page.
            File f = new File(main.getExternalFilesDir(null), "m" + i);
            f.createNewFile();
            tap(ids[i]);
            Intent picker = TestSupport.next();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            assertEquals(types[i], picker.getType());
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            TestSupport.settle();
            Intent cast = TestSupport.next();
            assertEquals("screen.movie.cast.activty.ProjectionScreenActivity", cast.getComponent().getClassName());
            assertEquals(f.getPath(), cast.getStringExtra("PATH"));
            // TYPE follows the loop index: 1 for photo, 2 for video, 3 for audio.
            assertEquals(i + 1, cast.getIntExtra("TYPE", 0));
        }
    }
}
