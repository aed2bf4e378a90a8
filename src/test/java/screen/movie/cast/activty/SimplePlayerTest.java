/*
 * Checks that SimplePlayer.playVideo opens the player with the title shown and the URL playing in
 * a shadowed MediaPlayer. The back key must first leave full screen and only then close the
 * screen.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    /** playVideo plays the URL under its title; back leaves full screen first, then the screen. */
    @Test
    public void playsAndBackLeavesFullScreenFirst() throws Exception {
        TestSupport.ads(true, AdConfig.VACATION_WORKING);
        String url = "http://127.0.0.1/film.mp4";
        // Registers a 60000 ms duration for this URL so the shadow MediaPlayer can prepare and
        // start it; an unregistered source would not play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // playVideo launches from a context, so a bare set-up activity serves as the origin.
        SimplePlayer.playVideo(Robolectric.buildActivity(Activity.class).setup().get(), "电影", url);
        SimplePlayer player = (SimplePlayer) TestSupport.startNext();
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        View screen = player.getWindow().getDecorView();
        assertNotNull(TestSupport.view(screen, "电影"));
        // The MediaPlayer is read through reflection from NiceVideoPlayer's mediaPlayer field.
        MediaPlayer media = ReflectionHelpers.getField(video, "mediaPlayer");
        // STARTED without any tap shows that playback starts as soon as the screen opens.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        assertEquals(DataSource.toDataSource(url), shadowOf(media).getDataSource());

        TestSupport.view(screen, "全屏").performClick();
        assertTrue(video.isFullScreen());
        // The first back only leaves full screen and keeps the activity; the second one finishes
        // it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
