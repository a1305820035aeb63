/* Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder, not served: sets a player up in one chain. Rotation, lock and animation options have no effect here. */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Collects the options and, in build, hands the url, cache flag, title, touch, Wi-Fi tip and
 * callback to the player in that order.
 */
public class GSYVideoOptionBuilder {
    private String mUrl, mTitle = "";
    private boolean mTouchWiget = true, mCacheWithPlay, mNeedShowWifiTip = true;
    private GSYSampleCallBack mCallBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { mTouchWiget = isTouchWiget; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { mCacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { return this; }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) { return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { return this; }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) { mNeedShowWifiTip = needShowWifiTip; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) { mCallBack = callBack; return this; }

    public void build(GSYBaseVideoPlayer player) {
        player.setUp(mUrl, mCacheWithPlay, mTitle);
        player.setIsTouchWiget(mTouchWiget);
        player.setNeedShowWifiTip(mNeedShowWifiTip);
        player.setVideoAllCallBack(mCallBack);
    }
}
