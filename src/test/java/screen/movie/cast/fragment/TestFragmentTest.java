/*
 * Drives the four picker buttons of the test fragment under Robolectric. Each click must start an
 * activity-for-result intent with the expected MIME type and multi-select flag. A faked OK result
 * is then fed back, and the dialog's text must show either the single picked path or a count.
 * Finally, a cancelled pick must open no dialog at all.
 */
package screen.movie.cast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static screen.movie.cast.TestSupport.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import screen.movie.cast.R;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {

    /** Each button picks its kind and count and shows the path or count; a cancel shows nothing. */
    @Test
    public void buttonsPickAndShow() throws Exception {
        TestFragment test = new TestFragment();
        FragmentActivity activity = host(test);
        File a = stored("a.jpg");
        Uri uri = Uri.fromFile(a);
        ClipData two = ClipData.newRawUri("", uri);
        two.addItem(new ClipData.Item(Uri.fromFile(stored("b.jpg"))));
        // Each row holds the button id, the expected intent type, the expected
        // EXTRA_ALLOW_MULTIPLE value, and the dialog text expected before its trailing newline.
        Object[][] cases = {{R.id.btn_picker1, "image/*", false, a.getPath()}, {R.id.btn_picker2, "image/*", true, "选择了2张图片"},
                {R.id.btn_picker3, "video/*", true, "选择了2个视频"}, {R.id.btn_picker4, "audio/*", true, "选择了2个音频"}};
        for (Object[] c : cases) {
            test.requireView().findViewById((Integer) c[0]).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(c[1], pick.getType());
            assertEquals(c[2], pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            Intent data = new Intent().setData(uri);
            // Multi-select rows also carry the two-item ClipData (a.jpg and b.jpg), which is why
            // their expected text counts 2. The single-pick row only sets the uri, so it expects
            // a.jpg's path.
            if ((Boolean) c[2]) {
                data.setClipData(two);
            }
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, data);
            settle();
            assertEquals(c[3] + "\n", texts(dialogView()));
        }
        // Clearing the recorded dialogs ensures that the null check below sees only what the
        // cancelled pick produced, not the dialogs from the loop.
        ShadowDialog.reset();
        test.requireView().findViewById(R.id.btn_picker1).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
