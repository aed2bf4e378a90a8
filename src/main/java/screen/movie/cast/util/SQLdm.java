/*
 * Serves the bundled wallpaper database as a list of DataModel rows. openDatabase copies the asset
 * file out once and then opens it read-only. queryWallpaperList reads every row and closes both
 * the cursor and the database before it returns.
 */
package screen.movie.cast.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import screen.movie.cast.App;
import screen.movie.cast.entity.DataModel;

/**
 * Reads the articles and wallpapers bundled in assets/wallpaper.db.
 */
public class SQLdm {

    private static final String DB_NAME = "wallpaper.db";

    /**
     * All rows ordered by id. The database is copied from assets to the app's database folder on
     * first use.
     */
    public static List<DataModel> queryWallpaperList() {
        SQLiteDatabase db = openDatabase(App.getContext());
        List<DataModel> list = new ArrayList<>();
        // The column order in this query fixes the indexes 0 to 4 read below.
        Cursor cursor = db.rawQuery("select id, img, title, content, miaoshu from wallpaper order by id", null);
        while (cursor.moveToNext()) {
            DataModel model = new DataModel();
            model.setId(cursor.getLong(0));
            model.setImg(cursor.getString(1));
            model.setTitle(cursor.getString(2));
            model.setContent(cursor.getString(3));
            model.setMiaoshu(cursor.getString(4));
            list.add(model);
        }
        cursor.close();
        // Each call opens and closes its own connection, so nothing stays open between calls.
        db.close();
        return list;
    }

    private static SQLiteDatabase openDatabase(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        // The copy happens only when the file is absent, so a changed asset does not replace a
        // copy that already exists.
        if (!file.exists()) {
            // On a fresh install the database folder from getDatabasePath may not exist yet, and
            // FileOutputStream needs it.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Opened read-only because rows are only read here.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
