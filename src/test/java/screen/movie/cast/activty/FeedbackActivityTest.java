/*
 * Checks that submitting feedback text shows a 提交成功 dialog, empties the input and finishes the
 * activity.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static screen.movie.cast.TestSupport.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.movie.cast.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** Submit shows 提交成功, clears the text and closes. */
    @Test
    public void submitThanksClearsAndCloses() {
        ads(true, 0);
        FeedbackActivity feedback = start(FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("投屏卡顿");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Lets pending work run before the dialog and the cleared field are checked.
        settle();
        assertTrue(texts(dialogView()).contains("提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }
}
