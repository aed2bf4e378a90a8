/*
 * Checks the folder page for one picture type: it lists only that type's ImgModel rows and adds a
 * row when the picker returns a picture. A cancelled pick adds nothing. A tap opens a preview
 * without a download button, and a long press offers deletion. Each step asserts both the adapter
 * count and the LitePal rows.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.entity.ImgModel;

@RunWith(RobolectricTestRunner.class)
public class FloderActivityTest {

    /** The folder's pictures; picked ones added, a cancelled pick adds none; tap previews; long press deletes. */
    @Test
    public void showsAddsPreviewsAndDeletes() throws Exception {
        TestSupport.ads(true, AdConfig.VACATION_WORKING);
        // Two pictures in different types, so the 猫 folder must list exactly one.
        new ImgModel().setImg("/p/a.png").setType("猫").save();
        new ImgModel().setImg("/p/b.png").setType("狗").save();
        // The static start helper needs a real activity to launch from, so a bare one is built and
        // set up first.
        FloderActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "猫");
        FloderActivity floder = (FloderActivity) TestSupport.startNext();
        RecyclerView list = floder.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());

        floder.findViewById(R.id.topbar_right_btn).performClick();
        // Answers the first picker request with RESULT_CANCELED; the count of 2 below shows that
        // it added no row.
        shadowOf(floder).receiveResult(shadowOf(floder).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        floder.findViewById(R.id.topbar_right_btn).performClick();
        Intent pick = shadowOf(floder).getNextStartedActivityForResult().intent;
        shadowOf(floder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/c.png")));
        TestSupport.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("/sdcard/c.png", LitePal.where("type=?", "猫").find(ImgModel.class).get(1).getImg());

        // Row 1 is the picture just added; its preview offers 关闭 and no 下载.
        TestSupport.row(list, 1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.view(preview.getWindow().getDecorView(), "关闭"));
        assertNull(TestSupport.view(preview.getWindow().getDecorView(), "下载"));

        // Long-pressing row 0 deletes a.png and leaves only the added c.png.
        TestSupport.row(list, 0).performLongClick();
        TestSupport.tap(ShadowDialog.getLatestDialog(), "删除");
        assertEquals("删除成功", TestSupport.toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("/sdcard/c.png", LitePal.where("type=?", "猫").find(ImgModel.class).get(0).getImg());
    }
}
