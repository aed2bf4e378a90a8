/*
 * Checks WallpaperActivity's list, the preview dialog opened by a row, and the download that
 * writes the picture into the shared Pictures folder.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    /** The first 100 wallpapers; a tap previews with download, which saves the picture. */
    @Test
    public void listsPreviewsAndDownloads() {
        TestSupport.ads(true, AdConfig.VACATION_WORKING);
        WallpaperActivity wallpapers = TestSupport.start(WallpaperActivity.class);
        RecyclerView list = wallpapers.findViewById(R.id.list);
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals("电视投屏入门指南", ((TextView) TestSupport.row(list, 1).findViewById(R.id.title)).getText().toString());

        TestSupport.row(list, 1).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog(), "下载");
        // The save completes asynchronously, so the looper is settled up to ten times until a
        // toast appears; if none comes, the assertion below fails on null.
        for (int i = 0; i < 10 && TestSupport.toast() == null; i++) {
            TestSupport.settle();
        }
        assertEquals("已保存到相册", TestSupport.toast());
        // The row at position 1 is expected to be saved as 2.png in the app's subfolder of
        // Pictures, and a non-zero length shows that bytes were written.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "手机投屏助手/2.png");
        assertTrue(saved.length() > 0);
    }
}
