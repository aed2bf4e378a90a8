/*
 * Gives every screen one start-up order: set the layout from getContentViewId, bind ButterKnife
 * views, then call init, so init can use both bound fields and findViewById. It holds at most one
 * loading dialog at a time. It also routes the back key through doOnBackPressed so subclasses can
 * override that hook.
 */
package screen.movie.cast.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views and then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both point at this activity and are set before init runs, for subclasses and lambdas that
     * need a context.
     */
    protected BaseActivity activity;
    protected Context mContext;

    private Unbinder mUnbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;
        setContentView(getContentViewId());
        // Binding must follow setContentView, since it looks views up in the layout just set.
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        mUnbinder.unbind();
    }

    public void showLoading(String msg) {
        // Dismisses any dialog still showing, so a second call does not leave the first one
        // behind.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showSuccessTip(View view, String msg) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // The tip closes itself 1.5 s later through the given view's message queue.
        view.postDelayed(tipDialog::dismiss, 1500);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * The default keeps normal back behaviour; subclasses override this hook instead of
     * onBackPressed.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
