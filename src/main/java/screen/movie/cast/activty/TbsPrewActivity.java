/*
 * Shows one document inside a reader view added to the fl_reader frame. The extension is taken
 * from the path, and preOpen decides whether the reader can handle it. Only then is the file
 * opened, with a scratch folder under the app cache.
 */
package screen.movie.cast.activty;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;

/**
 * Shows the file at extra "path" in the TBS reader, titled with extra "title". Without the X5
 * core preOpen answers false and a toast says the file can't be shown.
 */
public class TbsPrewActivity extends AdActivity {

    private TbsReaderView mReaderView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tbs_prew;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle(getIntent().getStringExtra("title"));
        String path = getIntent().getStringExtra("path");
        // The callback body is empty, so reader actions trigger nothing in this screen.
        mReaderView = new TbsReaderView(this, (actionType, args, result) -> {
        });
        ((FrameLayout) findViewById(R.id.fl_reader)).addView(mReaderView);
        // Takes the text after the last dot, so "a/b/report.docx" gives "docx". With no dot,
        // lastIndexOf returns -1 and the whole path is passed.
        String ext = path.substring(path.lastIndexOf('.') + 1);
        if (mReaderView.preOpen(ext, false)) {
            // mkdirs only creates the folder when it is absent; it returns false, without error,
            // when the folder already exists.
            File temp = new File(getCacheDir(), "TbsReaderTemp");
            temp.mkdirs();
            Bundle bundle = new Bundle();
            bundle.putString("filePath", path);
            bundle.putString("tempPath", temp.getAbsolutePath());
            mReaderView.openFile(bundle);
        } else {
            Toast.makeText(this, "当前文件无法预览", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader when the screen is destroyed.
        mReaderView.onStop();
    }
}
