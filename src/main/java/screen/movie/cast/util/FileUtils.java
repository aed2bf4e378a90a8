package screen.movie.cast.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies, moves and deletes files and folders; each method answers whether it worked.
 */
public class FileUtils {

    public static boolean copyFile(String from, String to) {
        if (same(new File(from), to)) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The children are listed before the target is made, so copying a folder into itself ends.
     */
    public static boolean copyFolder(String from, String to) {
        File[] children = new File(from).listFiles();
        File target = new File(to);
        if (children == null || !(target.mkdirs() || target.isDirectory())) {
            return false;
        }
        boolean ok = true;
        for (File child : children) {
            String dest = new File(target, child.getName()).getAbsolutePath();
            ok &= child.isDirectory() ? copyFolder(child.getAbsolutePath(), dest) : copyFile(child.getAbsolutePath(), dest);
        }
        return ok;
    }

    /**
     * Renames when it can, else copies and then deletes the source.
     */
    public static boolean moveFile(File file, String to) {
        if (same(file, to)) {
            return false;
        }
        if (file.renameTo(new File(to))) {
            return true;
        }
        if (file.isDirectory()) {
            return copyFolder(file.getAbsolutePath(), to) && deleteDirectory(file.getAbsolutePath());
        }
        return copyFile(file.getAbsolutePath(), to) && deleteFile(file.getAbsolutePath());
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDirectory(child.getAbsolutePath());
            } else {
                child.delete();
            }
        }
        return dir.delete();
    }

    /** Whether to names file itself (then a copy would truncate it and a move do nothing); true when unsure. */
    private static boolean same(File file, String to) {
        try {
            return file.getCanonicalFile().equals(new File(to).getCanonicalFile());
        } catch (IOException e) {
            return true;
        }
    }
}
