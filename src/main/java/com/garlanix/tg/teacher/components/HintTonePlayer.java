/*
 * Plays one hint sound through a single MediaPlayer: initPlayer loads the resource, start plays it
 * unless onPause has set the pause flag, and release stops and frees the player.
 */
package com.garlanix.tg.teacher.components;

import android.content.Context;
import android.media.MediaPlayer;

import com.garlanix.tg.teacher.utils.FaceLogger;

/**
 * Description: 提示音
 *
 */
public class HintTonePlayer {

    private MediaPlayer mPlayer;
    private boolean mPause;
    private Context mContext;

    public HintTonePlayer(Context context) {
        mContext = context;
    }

    public void initPlayer(int resId) {
        mPlayer = MediaPlayer.create(mContext, resId);
        // Errors are only logged; returning false marks them unhandled, so MediaPlayer goes on to
        // its completion callback.
        mPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            FaceLogger.e("MediaPlayer," + "what:" + what + ",extra:" + extra);
            return false;
        });
    }

    public void onPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        mPause = true;
    }

    public void onResume() {
        mPause = false;
    }

    public void release() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
        }
    }

    public void start() {
        // While paused, start requests are dropped, not queued, so a missed hint is not replayed
        // on resume.
        if (mPause) return;
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }
}
