/*
 * Lets the user walk down the folder tree from external storage and returns the folder currently
 * on screen. open() is the only place that changes mCurrent, the path label and the adapter rows.
 * A row tap just calls open() on that child folder, and the confirm button returns whatever open()
 * last set. Hidden folders (names starting with a dot) and plain files never appear as rows.
 */
package screen.movie.cast.activty;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.adapter.ChooseAdapter;

/**
 * Picks a target folder, starting at the storage root. 确定 returns RESULT_OK with the folder
 * shown as "movePath"; back returns RESULT_CANCELED.
 */
public class SelectActivity extends AdActivity {

    /**
     * Rows hold bare folder names, not paths; the click handler rebuilds each File from mCurrent
     * plus the name.
     */
    private final ChooseAdapter mAdapter = new ChooseAdapter();
    private TextView tvPath;
    /**
     * Folder on screen. open() sets it during init, before any button can be pressed, so the
     * confirm handler never sees it null.
     */
    private File mCurrent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        topbar.setTitle("选择文件夹");
        topbar.addRightTextButton("确定", R.id.topbar_right_btn).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("movePath", mCurrent.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
        });
        tvPath = findViewById(R.id.tv_path);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // For example, tapping "docs" while at /storage/emulated/0 opens /storage/emulated/0/docs.
        mAdapter.setOnItemClickListener((adapter, view, position) -> open(new File(mCurrent, mAdapter.getItem(position))));
        open(Environment.getExternalStorageDirectory());
    }

    private void open(File dir) {
        mCurrent = dir;
        tvPath.setText(dir.getAbsolutePath());
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the folder cannot be read; the list then shows empty, yet
        // the folder stays current and can still be confirmed.
        File[] files = dir.listFiles();
        if (files != null) {
            // Every entry shares the same parent, so sorting the File array by path orders the
            // rows by name.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() && !file.getName().startsWith(".")) {
                    names.add(file.getName());
                }
            }
        }
        mAdapter.setList(names);
    }
}
