package screen.movie.cast.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import screen.movie.cast.entity.FileBean;
import screen.movie.cast.entity.HomeFileModel;

/**
 * Finds documents and media by walking external storage, skipping hidden folders and
 * Android/data.
 */
public class FileManager {

    // 文档种类 1-pdf 2-word 3-ppt 4-excel 5-txt 与媒体种类 1-图片 2-视频 3-音频 对应的HomeFileModel flag
    private static final int[] DOC_FLAGS = {0, 2, 3, 4, 5, 8};
    private static final int[] MEDIA_FLAGS = {0, 9, 6, 7};

    private static FileManager mInstance;

    /**
     * The context is not kept: every path comes from Environment.
     */
    public static synchronized FileManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FileManager();
        }
        return mInstance;
    }

    /**
     * Type 0 gives every document kind; 1 to 5 one kind each, as in DOC_FLAGS.
     */
    public ArrayList<FileBean> getFilesByType(int type) {
        ArrayList<FileBean> result = new ArrayList<>();
        for (File file : allFiles()) {
            HomeFileModel model = classify(file);
            int kind = indexOf(DOC_FLAGS, model.getFlag());
            if (kind > 0 && (type == 0 || type == kind)) {
                result.add(new FileBean(file.getName(), file.getAbsolutePath(), formatSize(file.length()), model.getIcon()));
            }
        }
        return result;
    }

    /**
     * Type 1 pictures, 2 videos, 3 audio; videos and audio get their duration, "" when unknown.
     */
    public ArrayList<MediaModel> getMedias(int type) {
        ArrayList<MediaModel> result = new ArrayList<>();
        for (File file : allFiles()) {
            if (classify(file).getFlag() != MEDIA_FLAGS[type]) {
                continue;
            }
            MediaModel model = new MediaModel();
            model.setPath(file.getAbsolutePath());
            model.setName(file.getName());
            model.setDuration(type == 1 ? "" : getDuration(file.getAbsolutePath()));
            result.add(model);
        }
        return result;
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1f GB", size / 1024f / 1024f / 1024f);
    }

    private String getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String ms = null;
        try {
            retriever.setDataSource(path);
            ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
        } catch (RuntimeException | IOException e) {
            // 不是可读的媒体文件
        }
        if (ms == null) {
            return "";
        }
        long s = Long.parseLong(ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * The file's kind as HomeFileModel's flag and icon tell it. One file at a time: the pages list
     * on threads of their own, and HomeFileModel fills its shared extension lists on first use.
     */
    private static synchronized HomeFileModel classify(File file) {
        HomeFileModel model = new HomeFileModel();
        model.setFileName(file.getName());
        model.setFlagAndIcon();
        return model;
    }

    private static int indexOf(int[] flags, int flag) {
        for (int i = 1; i < flags.length; i++) {
            if (flags[i] == flag) {
                return i;
            }
        }
        return 0;
    }

    private ArrayList<File> allFiles() {
        ArrayList<File> files = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        walk(root, new File(root, "Android/data"), files);
        return files;
    }

    private void walk(File dir, File skip, ArrayList<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                if (!file.equals(skip)) {
                    walk(file, skip, out);
                }
            } else {
                out.add(file);
            }
        }
    }
}
