/* Stand-in for GSYVideoPlayer's SystemPlayerManager, not served: the android.media.MediaPlayer kernel. */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Wraps one MediaPlayer that initVideoPlayer creates with only its data source set; release drops
 * it.
 */
public class SystemPlayerManager {
    private MediaPlayer mMediaPlayer;

    public void initVideoPlayer(Context context, String url) throws Exception {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDataSource(context, Uri.parse(url));
    }

    public MediaPlayer getMediaPlayer() { return mMediaPlayer; }

    public void setNeedMute(boolean needMute) {
        if (mMediaPlayer != null) mMediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
    }

    public void release() {
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = null;
    }
}
