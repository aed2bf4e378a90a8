/*
 * Exercises WjActivity, the tabbed file list, through its home entry point, its row actions and
 * recreation. tab() reads the RecyclerView of the page fragment at a given index, and names()
 * renders that list's WjAdapter data as a list string, so the assertions compare file names in
 * order. Files come from TestSupport.stored. Copy and move go through select, given a destination
 * folder name, or null to cancel. The recreation test collects exceptions from any thread by
 * swapping the default uncaught handler, and it holds the FileManager class monitor while building
 * and recreating.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static screen.movie.cast.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import screen.movie.cast.MainActivity;
import screen.movie.cast.R;
import screen.movie.cast.adapter.WjAdapter;
import screen.movie.cast.entity.FileBean;
import screen.movie.cast.util.FileManager;

@RunWith(RobolectricTestRunner.class)
public class WjActivityTest {

    /**
     * The fragment index is the page index here; requireView throws if that page has no view yet.
     */
    private static RecyclerView tab(Activity wj, int pos) {
        return ((WjActivity) wj).getSupportFragmentManager().getFragments().get(pos).requireView().findViewById(R.id.rv);
    }

    /**
     * Yields a List toString such as "[a.pdf, b.docx]", so an empty adapter reads "[]".
     */
    private static String names(RecyclerView list) {
        return ((WjAdapter) list.getAdapter()).getData().stream().map(FileBean::getName).collect(Collectors.toList()).toString();
    }

    /** Home's documents button lists the documents by kind; a tap opens the preview, which can't show it here. */
    @Test
    public void documentsOpenInPreview() throws Exception {
        ads(true, 0);
        grantAll();
        // Only the two files under Download are expected to be listed: the hidden folder,
        // Android/data and the picture c.jpg must all be left out.
        for (String path : new String[]{"Download/a.pdf", "Download/b.docx", "DCIM/c.jpg", ".hidden/d.pdf", "Android/data/x/e.txt"}) {
            stored(path);
        }
        MainActivity main = start(MainActivity.class);
        main.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.iv_file).performClick();
        settle();
        Activity wj = startNext();
        // Tab 0 holds every document kind and tab 1 only PDFs, as these two lists show.
        assertEquals("[a.pdf, b.docx]", names(tab(wj, 0)));
        assertEquals("[a.pdf]", names(tab(wj, 1)));
        row(tab(wj, 0), 0).performClick();
        Activity preview = startNext();
        assertTrue(preview.getIntent().getStringExtra("path").endsWith("/Download/a.pdf"));
        assertTrue(texts(preview.findViewById(R.id.topbar)).contains("a.pdf"));
        // The preview activity still starts with the path and the title; only the toast reports
        // that it cannot render the file.
        assertEquals("当前文件无法预览", toast());
    }

    /** Check, details, copy and move through SelectActivity, cancel, delete after asking. */
    @Test
    public void fileManagerActsOnTheSelectedRow() throws Exception {
        ads(true, 0);
        File a = stored("docs/a.pdf");
        File b = stored("docs/b.txt");
        // dest sits beside docs, in the storage root under which stored placed the files.
        File dest = new File(a.getParentFile().getParentFile(), "dest");
        dest.mkdir();
        RecyclerView list = tab(start(WjActivity.class, new Intent(RuntimeEnvironment.getApplication(), WjActivity.class).putExtra("type", 1)), 0);
        row(list, 0).findViewById(R.id.iv_item_home_file_check).performClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.edit).getVisibility());
        row(list, 0).findViewById(R.id.qtv5).performClick();
        // The details dialog puts the name and the full path on consecutive lines.
        assertTrue(texts(dialogView()).contains("名称：a.pdf\n路径：" + a.getPath()));

        select(list, 0, R.id.qtv1, "dest");
        assertEquals("copy成功！", toast());
        assertTrue(new File(dest, "a.pdf").exists());
        // Copying a.pdf into its own folder must fail. Its content, which stored wrote as its
        // relative path "docs/a.pdf", must stay unchanged.
        select(list, 0, R.id.qtv1, "docs");
        assertEquals("copy失败！", toast());
        assertEquals("docs/a.pdf", Files.readString(a.toPath()));
        select(list, 1, R.id.qtv3, "dest");
        assertEquals("移动成功！", toast());
        assertTrue(new File(dest, "b.txt").exists() && !b.exists());
        // Moving b.txt away removes it from the list, leaving only a.pdf.
        assertEquals("[a.pdf]", names(list));
        // A null destination stands for leaving the folder picker, which must report a cancel.
        select(list, 0, R.id.qtv1, null);
        assertEquals("您取消了操作！", toast());

        row(list, 0).findViewById(R.id.qtv4).performClick();
        assertTrue(texts(dialogView()).contains("确定删除") && a.exists());
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("删除成功！", toast());
        assertFalse(a.exists());
        assertEquals("[]", names(list));
    }

    /** Pages left while still listing let go quietly; recreated pages keep their kind and mode. */
    @Test
    public void pagesSurviveRecreation() throws Exception {
        ads(true, 0);
        stored("docs/a.pdf");
        stored("docs/b.txt");
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from any thread are recorded instead of crashing the run, and the previous
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        ActivityController<WjActivity> wj;
        try {
            // Code that locks on FileManager cannot run until setup and recreate have both
            // finished, so the first pages can be torn down before their listing completes.
            synchronized (FileManager.class) {
                wj = Robolectric.buildActivity(WjActivity.class, new Intent(RuntimeEnvironment.getApplication(), WjActivity.class).putExtra("type", 1)).setup();
                wj.recreate();
            }
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("[]", crashes.toString());
        // After recreation, tab 1 still lists only PDFs, and tab 0 keeps both rows with their
        // actions working.
        assertEquals("[a.pdf]", names(tab(wj.get(), 1)));
        row(tab(wj.get(), 0), 1).findViewById(R.id.qtv5).performClick();
        assertTrue(texts(dialogView()).contains("名称：b.txt"));
    }
}
