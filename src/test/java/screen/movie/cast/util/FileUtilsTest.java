/*
 * Exercises FileUtils on files made by TestSupport.stored. Copying a folder keeps the source,
 * while moving it removes the source. deleteFile returns false for a folder, but deleteDirectory
 * removes it with its contents. Moving a file onto its own path returns false.
 */
package screen.movie.cast.util;

import static org.junit.Assert.*;
import static screen.movie.cast.TestSupport.stored;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /** Folders copy, move and delete with their contents; a move onto itself fails. */
    @Test
    public void foldersGoWithTheirContents() throws Exception {
        // Two getParentFile calls climb from a.txt to the src folder, so src holds sub/a.txt and
        // root is the folder around it.
        File src = stored("src/sub/a.txt").getParentFile().getParentFile();
        String root = src.getParent();
        assertTrue(FileUtils.copyFolder(src.getPath(), root + "/dest/src"));
        assertTrue(new File(root, "dest/src/sub/a.txt").isFile() && src.exists());
        assertTrue(FileUtils.moveFile(src, root + "/moved"));
        assertTrue(new File(root, "moved/sub/a.txt").isFile() && !src.exists());
        assertFalse(FileUtils.deleteFile(root + "/moved"));
        assertTrue(FileUtils.deleteDirectory(root + "/moved"));
        assertFalse(new File(root, "moved").exists());
        File b = stored("b.txt");
        assertFalse(FileUtils.moveFile(b, b.getPath()));
    }
}
