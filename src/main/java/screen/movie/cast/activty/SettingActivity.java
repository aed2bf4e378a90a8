/*
 * Settings screen with a top bar and three rows: feedback, user agreement and privacy policy.
 * Clicks on the rows reach viewClick through the generated binding. It plays a video ad on every
 * click before opening the chosen screen.
 */
package screen.movie.cast.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;

public class SettingActivity extends AdActivity {


    @BindView(screen.toup.rebo.R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init() {
        topBar.setTitle("个人中心");
        // The image button is created with the id topbar_right_btn even though it is placed on the
        // left. Pressing it closes the screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());

    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        // The ad is requested first for all three ids, before the switch decides where to go.
        showVideoAd();
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            // The layoutPrivacy row opens the privacy policy, while the policy row below opens the
            // user agreement.
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(this, PrivacyActivity.ShowPolicy);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(this, PrivacyActivity.ShowUserAgreement);
                break;
            default:
                break;
        }
    }

}
