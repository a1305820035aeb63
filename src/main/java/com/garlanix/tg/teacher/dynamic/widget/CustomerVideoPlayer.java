/*
 * Extends the GSY standard player to show a cover image and keep the controls hidden during
 * playback. loadCoverImage stores the video path, optional cover URL and default resource, then
 * loads the cover into thumbImage with Glide. byStartedClick turns true when the user starts
 * dragging the seek bar and false when the UI returns to normal; while false, the buffering and
 * playing states hide the bottom bar and start button. setViewShowState only lets the thumbnail
 * layout be made visible, and the first rendered frame hides it directly. A fullscreen copy
 * reloads the same cover.
 */
package com.garlanix.tg.teacher.dynamic.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 描述：自定义Video播放器
 */

public class CustomerVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Looked up in init from R.id.thumbImage and null before that.
     */
    ImageView mCoverImage;
    String mCoverOriginUrl;
    /**
     * Stored so startWindowFullscreen can pass the same value to the new player.
     */
    int mDefaultRes;

    public CustomerVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomerVideoPlayer(Context context) {
        super(context);
    }

    public CustomerVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示预览图
     */
    private void displayCoverImage() {
        if (TextUtils.isEmpty(mCoverOriginUrl)) {
            // Without a cover URL, the video path itself is given to Glide. The application
            // context ties the request to the application lifecycle instead of the view's host.
            Glide.with(getContext().getApplicationContext()).load(mVideoPath).centerCrop().into(mCoverImage);
        } else {
            Glide.with(getContext().getApplicationContext()).load(mCoverOriginUrl).centerCrop().into(mCoverImage);
        }
    }

    protected boolean byStartedClick;

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Reset so the next playback hides the controls again until the user touches the seek bar.
        byStartedClick = false;

    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Preparing always hides the controls, whatever byStartedClick says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        // The cover is shown at init when the state is -1, normal or error.
        if (mThumbImageViewLayout != null && (mCurrentState == -1
                || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            //显示封面
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    public boolean isShowNetworkAlert() {
        // Delegates to isShowNetConfirm.
        return isShowNetConfirm();
    }

    public void loadCoverImage(String url, String originUrl, int res) {
        // The fields are assigned before displayCoverImage because it reads mVideoPath and
        // mCoverOriginUrl.
        mVideoPath = url;
        mCoverOriginUrl = originUrl;
        mDefaultRes = res;
        displayCoverImage();

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_video_layout_cover;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before calling super so any UI state change triggered inside it already sees the
        // flag.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        //第一帧render的时候，主动隐藏封面
        if (mThumbImageViewLayout != null &&
                mThumbImageViewLayout.getVisibility() == VISIBLE) {
            // Calls setVisibility directly because setViewShowState drops any non-VISIBLE request
            // for this layout.
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to hide or remove the cover are ignored, so it can only be hidden by
        // onSurfaceUpdated.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            //封面只允许设置为显示
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        CustomerVideoPlayer gsyVideoPlayer = (CustomerVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and clears its reference to it.
        gsyVideoPlayer.mStartButton.setVisibility(GONE);
        gsyVideoPlayer.mStartButton = null;
        return gsyVideoPlayer;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        CustomerVideoPlayer customerVideoPlayer = (CustomerVideoPlayer) gsyVideoPlayer;
        // The fullscreen player is a separate instance, so it receives this player's path, cover
        // URL and default resource and loads its own cover.
        customerVideoPlayer.loadCoverImage(mVideoPath, mCoverOriginUrl, mDefaultRes);
        return gsyVideoPlayer;
    }

    /**
     * Set by loadCoverImage and used as the cover source when no cover URL is given.
     */
    private String mVideoPath;
}
