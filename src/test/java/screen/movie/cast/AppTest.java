/*
 * Robolectric test checking that each of App's folder helpers returns the expected directory and
 * that the directory exists afterwards.
 */
package screen.movie.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The folder helpers answer paths under the app's name and create the folders. */
    @Test
    public void folderHelpersAnswerAndCreateFolders() {
        // Under Robolectric the application is the app's own Application class, hence the cast to
        // App.
        App app = (App) RuntimeEnvironment.getApplication();
        assertFolder(new File(app.getFilesDir(), "album"), App.getAlbumDir());
        assertFolder(dir(Environment.DIRECTORY_PICTURES, "手机投屏助手"), app.getImgPath());
        assertFolder(dir(Environment.DIRECTORY_MOVIES, "手机投屏助手"), app.getVideoPath());
        assertFolder(dir(Environment.DIRECTORY_DOWNLOADS, "手机投屏助手"), app.getDownloadPath());
        // getSystemScreenshotPath picks DCIM for 1 and Pictures for 0, both ending in Screenshots.
        assertFolder(dir(Environment.DIRECTORY_DCIM, "Screenshots"), app.getSystemScreenshotPath(1));
        assertFolder(dir(Environment.DIRECTORY_PICTURES, "Screenshots"), app.getSystemScreenshotPath(0));
        // Audio, unlike the others, goes under the app's external files directory rather than a
        // public folder.
        assertFolder(app.getExternalFilesDir("ringtones"), app.getAudioPath());
    }

    private static File dir(String type, String name) {
        return new File(Environment.getExternalStoragePublicDirectory(type), name);
    }

    private static void assertFolder(File expected, String path) {
        // Equal File objects mean equal paths, so this checks the location; the next line checks
        // that the folder was created.
        assertEquals(expected, new File(path));
        assertTrue(new File(path).isDirectory());
    }
}
