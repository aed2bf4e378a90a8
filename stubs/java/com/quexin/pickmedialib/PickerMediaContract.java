// Stand-in replacement for the media picker's PickerMediaContract (com.quexin.pickmedialib): opens
// Android's own picker (ACTION_GET_CONTENT) for pictures, videos or audio and reads each picked
// uri's path, name and duration through the ContentResolver (a file:// uri is read from the file).
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    private Context context;
    private PickerMediaParameter parameter = new PickerMediaParameter();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        this.parameter = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(input.getType());
        if (input.getMax() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, @Nullable Intent intent) {
        List<MediaModel> models = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            for (Uri uri : uris.subList(0, Math.min(uris.size(), parameter.getMax()))) {
                models.add(read(uri));
            }
        }
        return new PickerMediaResutl(!models.isEmpty(), parameter.getRequestCode(), models);
    }

    private MediaModel read(Uri uri) {
        MediaModel model = new MediaModel();
        String path = uri.toString();
        String name = uri.getLastPathSegment();
        long durationMs = 0;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
            name = new File(path).getName();
            if (!parameter.getType().startsWith("image")) {
                durationMs = fileDuration(path);
            }
        } else {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = column(cursor, MediaStore.MediaColumns.DATA, path);
                    name = column(cursor, MediaStore.MediaColumns.DISPLAY_NAME, name);
                    durationMs = Long.parseLong(column(cursor, MediaStore.MediaColumns.DURATION, "0"));
                }
            }
        }
        model.setPath(path);
        model.setName(name);
        model.setDuration(durationMs > 0 ? formatDuration(durationMs) : "");
        return model;
    }

    private static String column(Cursor cursor, String column, String fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getString(index);
    }

    private static long fileDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException | IOException e) {
            // 不是可读的媒体文件
            return 0;
        }
    }

    private static String formatDuration(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
