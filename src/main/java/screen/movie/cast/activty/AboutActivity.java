/*
 * Shows a fixed about screen. BaseActivity inflates the layout id from getContentViewId, then init
 * sets the top bar title, adds a left image button that finishes the activity, and sets a fixed
 * version label.
 */
package screen.movie.cast.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.base.BaseActivity;
import screen.toup.rebo.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(screen.movie.cast.R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        // The button only finishes this activity and returns nothing to the caller.
        topBar.addLeftImageButton(screen.movie.cast.R.mipmap.back_white_icon, screen.movie.cast.R.id.topbar_right_btn).setOnClickListener(v -> finish());
        // The version text is a literal here and is not read from the package info.
        version.setText("V1.1");
    }
}
