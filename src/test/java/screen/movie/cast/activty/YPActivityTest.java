/*
 * Tests YPActivity, which lists one kind of media file from storage, chosen by the "type" extra: 1
 * for pictures, 2 for videos and 3 for audio. list() starts the activity with the title "媒体" and
 * returns its list. The first test stores one file of each kind plus a PDF, and checks that each
 * type shows exactly its own file and icon. The second test runs the row actions on pictures: the
 * check mark toggling the edit bar, details, copy, a cancelled move, a real move, and delete after
 * confirmation.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static screen.movie.cast.TestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import screen.movie.cast.R;

@RunWith(RobolectricTestRunner.class)
public class YPActivityTest {

    private static RecyclerView list(int type) {
        return start(YPActivity.class, new Intent(RuntimeEnvironment.getApplication(), YPActivity.class)
                .putExtra("title", "媒体").putExtra("type", type)).findViewById(R.id.list);
    }

    /** Pictures, videos and audio each list their files on storage with their icon. */
    @Test
    public void listsEachKindWithItsIcon() throws Exception {
        ads(true, 0);
        String[] names = {"p.jpg", "v.mp4", "s.mp3", "x.pdf"};
        // The icons line up with types 1 to 3 and with names 0 to 2; x.pdf matches no type and
        // must never be listed.
        int[] icons = {R.mipmap.ic_pic, R.mipmap.ic_sp, R.mipmap.ic_yp};
        for (String name : names) {
            stored("DCIM/" + name);
        }
        for (int i = 0; i < 3; i++) {
            RecyclerView list = list(i + 1);
            // The title extra appears as its own line of text in the screen.
            assertTrue(texts(list.getRootView()).contains("媒体\n"));
            assertEquals(1, list.getAdapter().getItemCount());
            // Row text begins with the file name on its first line.
            assertTrue(texts(row(list, 0)).startsWith(names[i] + "\n"));
            ImageView icon = row(list, 0).findViewById(R.id.iv_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** The check mark selects and clears a row; its details, copy, move and delete act on the file. */
    @Test
    public void selectedRowActions() throws Exception {
        ads(true, 0);
        File p = stored("DCIM/p.jpg");
        File q = stored("DCIM/q.png");
        File dest = new File(p.getParentFile().getParentFile(), "dest");
        dest.mkdir();
        RecyclerView list = list(1);
        // The first tap shows the edit bar and the second hides it again.
        for (int visibility : new int[]{View.VISIBLE, View.GONE}) {
            row(list, 0).findViewById(R.id.iv_item_home_file_check).performClick();
            assertEquals(visibility, row(list, 0).findViewById(R.id.edit).getVisibility());
        }
        row(list, 0).findViewById(R.id.qtv5).performClick();
        assertTrue(texts(dialogView()).contains("名称：p.jpg\n路径：" + p.getPath()));

        select(list, 0, R.id.qtv1, "dest");
        assertEquals("copy成功！", toast());
        // Copying keeps the source file in place.
        assertTrue(new File(dest, "p.jpg").exists() && p.exists());
        // The cancelled move leaves the list unchanged, so q.png is still row 1 for the real move
        // that follows.
        select(list, 1, R.id.qtv3, null);
        assertEquals("您取消了操作！", toast());
        select(list, 1, R.id.qtv3, "dest");
        assertEquals("移动成功！", toast());
        assertTrue(new File(dest, "q.png").exists() && !q.exists());
        // The two pictures minus the moved q.png leave one row.
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.qtv4).performClick();
        assertTrue(texts(dialogView()).contains("确定删除") && p.exists());
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("删除成功！", toast());
        assertFalse(p.exists());
    }
}
