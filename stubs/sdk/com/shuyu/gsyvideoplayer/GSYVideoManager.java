/* Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), not served: holds the one system MediaPlayer and the player view that currently shows it. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * One shared instance holds the current player kernel and player view. prepare releases the
 * previous MediaPlayer before it reapplies the stored mute flag, and releaseAllVideos clears the
 * view before it reports completion.
 */
public class GSYVideoManager {
    private static GSYVideoManager sInstance;
    private SystemPlayerManager mPlayer;
    private GSYBaseVideoPlayer mListener;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    public GSYBaseVideoPlayer listener() { return mListener; }

    public void setListener(GSYBaseVideoPlayer listener) { mListener = listener; }

    public MediaPlayer media() { return mPlayer == null ? null : mPlayer.getMediaPlayer(); }

    /** Drops the previous media and opens url in a new one (not yet prepared). */
    public MediaPlayer prepare(Context context, String url) throws Exception {
        releaseMediaPlayer();
        mPlayer = PlayerFactory.getPlayManager();
        mPlayer.initVideoPlayer(context, url);
        mPlayer.setNeedMute(mNeedMute);
        return mPlayer.getMediaPlayer();
    }

    public void releaseMediaPlayer() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mPlayer != null) mPlayer.setNeedMute(needMute);
    }

    public static void onPause() {
        GSYBaseVideoPlayer listener = instance().mListener;
        if (listener != null) listener.onVideoPause();
    }

    public static void onResume(boolean seek) {
        GSYBaseVideoPlayer listener = instance().mListener;
        // The seek flag is dropped here, whereas the library passes it on to onVideoResume(seek).
        if (listener != null) listener.onVideoResume();
    }

    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYBaseVideoPlayer listener = m.mListener;
        m.mListener = null;
        if (listener != null) listener.onCompletion();
        m.releaseMediaPlayer();
    }
}
