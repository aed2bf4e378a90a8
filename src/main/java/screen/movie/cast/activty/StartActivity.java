/*
 * Entry screen that gates the launch on the privacy dialog. When PrivacyDialog.showPrivacy returns
 * false, it goes straight to LauncherActivity. Otherwise it waits for the user's answer, and only
 * a positive answer leads on to LauncherActivity.
 */
package screen.movie.cast.activty;

import android.content.Intent;

import screen.movie.cast.R;
import screen.movie.cast.base.BaseActivity;
import screen.movie.cast.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected void init() {
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                // A negative answer only closes this screen, so the launcher is never opened.
                finish();
            }
        })) {

            // This runs when showPrivacy returns false, so no dialog answer is awaited.
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }
}
