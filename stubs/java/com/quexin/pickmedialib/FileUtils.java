// Stand-in replacement for the media picker's FileUtils (com.quexin.pickmedialib): folder creation
// and a file's modified time as text.
package com.quexin.pickmedialib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Creates the folder and its parents; true when it exists afterwards.
     */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.mkdirs() || folder.isDirectory();
    }

    /**
     * The file's last modified time as "yyyy-MM-dd HH:mm".
     */
    public static String getModifiedTime(String path) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(new File(path).lastModified()));
    }
}
