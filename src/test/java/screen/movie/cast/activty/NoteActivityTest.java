/*
 * Walks the notes feature end to end. It writes a note through the form and lists notes newest
 * first. A row tap opens a dialog menu with 查看 and 修改; 修改 opens the form filled in, and 查看 opens a
 * page whose right button deletes the note. The helpers read LitePal rows by id, read form fields
 * and tap menu items.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static screen.movie.cast.TestSupport.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import screen.movie.cast.R;
import screen.movie.cast.entity.NoteModel;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    /**
     * Ordered by id, so index 0 is the oldest saved note.
     */
    private static List<NoteModel> rows() {
        return LitePal.order("id").find(NoteModel.class);
    }

    private static String field(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void menu(String item) {
        ((View) view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).getParent()).performClick();
        settle();
    }

    /** A note needs a title, stores empty content as 暂无内容 and the save time; the list (newest first) offers 查看 and 修改; the note page shows and deletes. */
    @Test
    public void writesListsShowsAndDeletesNotes() throws Exception {
        ads(true, 0);
        start(NoteActivity.class).findViewById(R.id.topbar_right_btn).performClick();
        Activity write = startNext();
        // Submitting with no title is refused and stores nothing.
        write.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("请输入标题", toast());
        assertTrue(rows().isEmpty());
        ((EditText) write.findViewById(R.id.et_title)).setText("旧");
        write.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(write.isFinishing());
        NoteModel note = rows().get(0);
        assertEquals("旧 暂无内容", note.getTitle() + " " + note.getContent());
        // The stored time has minute precision, so the note's age falls from zero up to a minute
        // plus run time. For example, a save at 10:15:40 stores 10:15, which is 40 s old; the
        // check allows up to 120 s.
        long age = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(note.getTime()).getTime();
        assertTrue(note.getTime(), age >= 0 && age < 120_000);

        note = new NoteModel();
        note.setTitle("新");
        note.setContent("正文");
        note.setTime("2024-05-01 08:00");
        // Saved after 旧, so it has the larger id and heads the list.
        note.save();
        RecyclerView list = start(NoteActivity.class).findViewById(R.id.list);
        assertEquals("新\n", texts(row(list, 0)));
        assertEquals("旧\n", texts(row(list, 1)));

        row(list, 1).performClick();
        menu("修改");
        Activity edit = startNext();
        assertEquals("旧", field(edit, R.id.et_title));
        // Content saved as 暂无内容 comes back as an empty field, so the placeholder is not put back
        // into the form.
        assertEquals("", field(edit, R.id.et_content));

        row(list, 0).performClick();
        menu("查看");
        Activity show = startNext();
        String page = texts(show.getWindow().getDecorView());
        // The page labels the time and indents the content with two tabs.
        assertTrue(page, page.contains("新\n") && page.contains("时间：2024-05-01 08:00\n内容：\n\t\t正文\n"));
        show.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(show.isFinishing());
        // The note page's right button deleted 新 and closed, leaving only 旧.
        assertEquals(1, rows().size());
        assertEquals("旧", rows().get(0).getTitle());
    }
}
