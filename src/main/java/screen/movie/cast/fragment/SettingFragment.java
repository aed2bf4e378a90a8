/*
 * Shows the personal-center page: init sets the top bar title and picks the notice icon from
 * TTAdManagerHolder's stored notice state. viewClick routes taps to the feedback screen, the two
 * PrivacyActivity pages, or the notice toggle. The toggle reads the stored state, writes its
 * opposite through updateNotice, and sets the icon and toast to match, so the icon and the stored
 * state stay in step.
 */
package screen.movie.cast.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.activty.FeedbackActivity;
import screen.movie.cast.activty.PrivacyActivity;
import screen.movie.cast.ad.AdFragment;
import screen.movie.cast.ad.TTAdManagerHolder;
import screen.toup.rebo.R;

/**
 * 我的
 */
public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;



    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(screen.movie.cast.R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return screen.movie.cast.R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("个人中心");

        // The icon is read from the stored state on each init, not from a field of this fragment.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(screen.movie.cast.R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(screen.movie.cast.R.mipmap.icon_set_notice_close);
        }

    }

    @OnClick({screen.movie.cast.R.id.layoutPrivacy, screen.movie.cast.R.id.feedback, screen.movie.cast.R.id.policy, screen.movie.cast.R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case screen.movie.cast.R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case screen.movie.cast.R.id.layoutPrivacy:
                // layoutPrivacy opens the ShowPolicy page, while the policy id opens
                // ShowUserAgreement.
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
            case screen.movie.cast.R.id.policy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case screen.movie.cast.R.id.qib_user_notice:
                // Flips the stored state: the icon and toast show the new state, not the old one.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(screen.movie.cast.R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(screen.movie.cast.R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
