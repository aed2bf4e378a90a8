// Stand-in replacement for NiceVideoPlayerManager (com.xiao.nicevideoplayer): holds the player that
// started last, so it can be released from anywhere.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /**
     * A new player releases the one that played before it.
     */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mPlayer != player) {
            releaseNiceVideoPlayer();
            mPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
