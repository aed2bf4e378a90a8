/*
 * Plays one video by URL in a NiceVideoPlayer with a TxVideoPlayerController and a small banner
 * ad. The title and URL come in through playVideo's Intent. init sets up the player and starts
 * playback at once. onDestroy releases the player through the NiceVideoPlayerManager singleton. A
 * back press first leaves full screen, if active, before closing the activity.
 */
package screen.movie.cast.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import screen.movie.cast.ad.AdActivity;
import screen.toup.rebo.R;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(screen.movie.cast.R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * The URL is stored under the "rawId" key, which initVideoPlayer reads back.
     */
    public static void playVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", url);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(screen.movie.cast.R.mipmap.back_white_icon, screen.movie.cast.R.id.topbar_right_btn).setOnClickListener(v -> finish());

        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        // Passing null for the second argument gives no extra request headers.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller is attached before start() so that playback begins with its controls and
        // title in place.
        videoPlayer.setController(controller);
        videoPlayer.start();

        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.activity_simple_play;
    }

    @Override
    protected void onDestroy() {
        // The manager's current player is released before super.onDestroy runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // While in full screen, the first back press only leaves full screen and is consumed. The
        // next one reaches the default handling.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
