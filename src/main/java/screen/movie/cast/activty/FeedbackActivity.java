/*
 * Shows a feedback form with a text box and a submit button. Submitting shows a success tip
 * anchored on the text box, clears the text and closes the screen.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(screen.toup.rebo.R.id.topbar)
    QMUITopBarLayout topBar;  //标题栏
    @BindView(R.id.etContent)
    EditText etContent;  //输入框

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.ys_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The id check limits the handler to the submit button even if more ids are added to the
        // @OnClick annotation.
        if (view.getId() == R.id.btnSubmit) {
            showSuccessTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
