/* Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer, not served: a FrameLayout that plays one url through the system MediaPlayer on a TextureView, with start/pause, seek bar, times, window fullscreen and a small window. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Locale;

/**
 * A FrameLayout video view that plays one url through a MediaPlayer, which GSYVideoManager holds
 * for whichever player is its listener. init finds the layout's views by id name, or builds them
 * in code. startPlayLogic takes the listener slot, calls onCompletion on the previous holder and
 * prepares the player asynchronously. bindMedia routes the player's callbacks into setStateAndUi,
 * which sets the controls' visibility and runs the 300 ms progress task only while the state is
 * playing, buffering or paused. media() gives null whenever another view holds the slot.
 * Fullscreen and small-window copies are new instances over the activity content, and handOver
 * moves the listener, texture view and state between them.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final int PREPARING = 1, PLAYING = 2, BUFFERING = 3, PAUSE = 5, COMPLETE = 6;

    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected View mStartButton;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, 300);
        }
    };
    private String mTitle = "";
    private boolean mIfCurrentIsFullscreen, mTouchWiget = true, mNeedShowWifiTip = true, mHadPrepared, mHadSeekTouch;
    private GSYSampleCallBack mVideoAllCallBack;
    private ViewGroup mTopContainer, mTextureViewContainer;
    private ImageView mBackButton, mFullscreenButton;
    private TextView mTitleTextView, mCurrentTimeTextView, mTotalTimeTextView;
    private SeekBar mProgressBar;
    private View mLoadingView, mThumbImageView;
    private TextureView mTextureView;
    private Surface mSurface;
    /** For a fullscreen or small-window copy: the player it was made from. */
    private GSYBaseVideoPlayer mParentPlayer;
    private boolean mBarsHidden;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout whose views carry the ids surface_container, thumb, loading, start, layout_top, back, title, layout_bottom, current, progress, total, fullscreen; 0 builds them in code. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        int match = LayoutParams.MATCH_PARENT, wrap = LayoutParams.WRAP_CONTENT;
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout surface = new FrameLayout(context);
        surface.setBackgroundColor(Color.BLACK);
        mTextureViewContainer = (ViewGroup) part("surface_container", surface, this, new LayoutParams(match, match));
        if (mTextureViewContainer == surface && indexOfChild(surface) != 0) {
            removeView(surface);
            addView(surface, 0);
        }
        mThumbImageViewLayout = (ViewGroup) part("thumb", new FrameLayout(context), this, new LayoutParams(match, match));
        mLoadingView = part("loading", new ProgressBar(context), this, new LayoutParams(wrap, wrap, Gravity.CENTER));
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = part("start", start, this, new LayoutParams((int) (56 * dp), (int) (56 * dp), Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mTopContainer = (ViewGroup) part("layout_top", top, this, new LayoutParams(match, (int) (48 * dp), Gravity.TOP));
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton = (ImageView) part("back", back, mTopContainer, new LinearLayout.LayoutParams((int) (48 * dp), match));
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        mTitleTextView = (TextView) part("title", title, mTopContainer, new LinearLayout.LayoutParams(0, wrap, 1f));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x99000000);
        mBottomContainer = (ViewGroup) part("layout_bottom", bottom, this, new LayoutParams(match, (int) (40 * dp), Gravity.BOTTOM));
        mCurrentTimeTextView = (TextView) part("current", timeText(context, dp), mBottomContainer, new LinearLayout.LayoutParams(wrap, wrap));
        mProgressBar = (SeekBar) part("progress", new SeekBar(context), mBottomContainer, new LinearLayout.LayoutParams(0, wrap, 1f));
        mTotalTimeTextView = (TextView) part("total", timeText(context, dp), mBottomContainer, new LinearLayout.LayoutParams(wrap, wrap));
        ImageView full = new ImageView(context);
        full.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton = (ImageView) part("fullscreen", full, mBottomContainer, new LinearLayout.LayoutParams((int) (40 * dp), match));
        if (getLayoutId() == 0) {
            mLoadingView.setVisibility(INVISIBLE);
            mBottomContainer.setVisibility(INVISIBLE);
        }
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        mStartButton.setOnClickListener(v -> clickStart());
        mFullscreenButton.setOnClickListener(v -> {
            if (mParentPlayer != null) clearCopy();
            else startWindowFullscreen(getContext(), true, true);
        });
        mBackButton.setOnClickListener(v -> {
            if (mParentPlayer != null) clearCopy();
        });
        mTextureViewContainer.setOnTouchListener(new OnTouchListener() {
            private float mDownX;
            private boolean mDragging;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = e.getX();
                    mDragging = false;
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    mDragging |= mTouchWiget && Math.abs(e.getX() - mDownX) > 24 * getResources().getDisplayMetrics().density;
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    MediaPlayer mp = media();
                    if (mDragging && mp != null && mHadPrepared && v.getWidth() > 0) {
                        int to = mp.getCurrentPosition() + (int) ((e.getX() - mDownX) / v.getWidth() * mp.getDuration());
                        mp.seekTo(Math.max(0, Math.min(mp.getDuration(), to)));
                        updateProgress();
                    } else if (!mDragging) {
                        toggleControls();
                    }
                }
                return true;
            }
        });
    }

    /** The view with this id name in the layout, or the fallback added to parent. */
    private View part(String idName, View fallback, ViewGroup parent, ViewGroup.LayoutParams lp) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View v = id == 0 ? null : findViewById(id);
        if (v != null) return v;
        parent.addView(fallback, lp);
        return fallback;
    }

    private static TextView timeText(Context context, float dp) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        t.setText("00:00");
        return t;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // This stub ignores cacheWithPlay, whereas the GSYVideoPlayer library uses it to cache the
        // video while it plays.
        mOriginUrl = url;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYBaseVideoPlayer old = manager.listener();
        if (old != null && old != this) {
            manager.setListener(null);
            old.onCompletion();
        }
        manager.setListener(this);
        mHadPrepared = false;
        addTextureView();
        setStateAndUi(PREPARING);
        try {
            // This stub plays through the platform MediaPlayer, whereas the GSYVideoPlayer library
            // plays through its configurable player kernel.
            MediaPlayer mp = manager.prepare(getContext(), mOriginUrl);
            bindMedia(mp);
            mp.prepareAsync();
        } catch (Exception e) {
            manager.releaseMediaPlayer();
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    private MediaPlayer media() {
        return GSYVideoManager.instance().listener() == this ? GSYVideoManager.instance().media() : null;
    }

    private void bindMedia(MediaPlayer mp) {
        mp.setOnPreparedListener(p -> {
            if (mCurrentState != PREPARING) return;
            mHadPrepared = true;
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
            startAfterPrepared();
        });
        mp.setOnCompletionListener(p -> setStateAndUi(COMPLETE));
        mp.setOnErrorListener((p, what, extra) -> {
            setStateAndUi(CURRENT_STATE_ERROR);
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == PLAYING) setStateAndUi(BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == BUFFERING) setStateAndUi(PLAYING);
            return false;
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> fitVideo(w, h));
        if (mSurface != null) mp.setSurface(mSurface);
    }

    public void startAfterPrepared() {
        MediaPlayer mp = media();
        if (!mHadPrepared || mp == null) {
            startPlayLogic();
            return;
        }
        mp.start();
        setStateAndUi(PLAYING);
    }

    private void clickStart() {
        if (mCurrentState == PLAYING || mCurrentState == BUFFERING) onVideoPause();
        else if (mCurrentState == PAUSE) onVideoResume();
        else if (mCurrentState != PREPARING) startPlayLogic();
    }

    public void onVideoPause() {
        MediaPlayer mp = media();
        if (mp != null && (mCurrentState == PLAYING || mCurrentState == BUFFERING)) {
            mp.pause();
            setStateAndUi(PAUSE);
        }
    }

    public void onVideoResume() {
        MediaPlayer mp = media();
        if (mp != null && mHadPrepared && mCurrentState == PAUSE) {
            mp.start();
            setStateAndUi(PLAYING);
        }
    }

    /** Back to the start state; called when the media is released or another player takes it. */
    public void onCompletion() {
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        removeTextureView();
    }

    private void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == PLAYING || state == BUFFERING || state == PAUSE) mHandler.post(mProgressTask);
        else mHandler.removeCallbacks(mProgressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case PREPARING:
                changeUiToPreparingShow();
                break;
            case PLAYING:
                changeUiToPlayingShow();
                break;
            case BUFFERING:
                changeUiToPlayingBufferingShow();
                break;
            case PAUSE:
                showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                break;
            case COMPLETE:
                mProgressBar.setProgress(100);
                showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                break;
            case CURRENT_STATE_ERROR:
                showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                break;
        }
        if (mStartButton instanceof ImageView)
            ((ImageView) mStartButton).setImageResource(state == PLAYING || state == BUFFERING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void showUi(int top, int bottom, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingView, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
    }

    protected void changeUiToNormal() {
        showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    private void toggleControls() {
        if (mCurrentState != PLAYING && mCurrentState != PAUSE) return;
        int show = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mBottomContainer, show);
        setViewShowState(mStartButton, show);
    }

    private void updateProgress() {
        MediaPlayer mp = media();
        if (mp == null || !mHadPrepared || mHadSeekTouch) return;
        int pos = mp.getCurrentPosition(), dur = mp.getDuration();
        mProgressBar.setProgress(dur > 0 ? (int) (pos * 100L / dur) : 0);
        mCurrentTimeTextView.setText(time(pos));
        mTotalTimeTextView.setText(time(dur));
    }

    private static String time(int ms) {
        int s = Math.max(0, ms) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer mp = media();
        if (fromUser && mp != null && mHadPrepared) mCurrentTimeTextView.setText(time((int) (progress * (long) mp.getDuration() / 100)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = false;
        MediaPlayer mp = media();
        if (mp != null && mHadPrepared) mp.seekTo((int) (seekBar.getProgress() * (long) mp.getDuration() / 100));
    }

    private void addTextureView() {
        if (mTextureView != null) return;
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                mSurface = new Surface(st);
                MediaPlayer mp = media();
                if (mp != null) mp.setSurface(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                MediaPlayer mp = media();
                if (mp != null) mp.setSurface(null);
                if (mSurface != null) mSurface.release();
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
                onSurfaceUpdated(mSurface);
            }
        });
        mTextureViewContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void removeTextureView() {
        if (mTextureView != null) mTextureViewContainer.removeView(mTextureView);
        mTextureView = null;
    }

    private void fitVideo(int w, int h) {
        int cw = mTextureViewContainer.getWidth(), ch = mTextureViewContainer.getHeight();
        if (mTextureView == null || w <= 0 || h <= 0 || cw <= 0 || ch <= 0) return;
        float scale = Math.min(cw / (float) w, ch / (float) h);
        mTextureView.setLayoutParams(new LayoutParams((int) (w * scale), (int) (h * scale), Gravity.CENTER));
    }

    /** Called on every frame the video draws. */
    public void onSurfaceUpdated(Surface surface) {
    }

    protected boolean isShowNetConfirm() {
        if (!mNeedShowWifiTip || mOriginUrl == null || !mOriginUrl.startsWith("http")) return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities nc = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            return nc == null || !nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }

    public TextView getTitleTextView() { return mTitleTextView; }

    public ImageView getBackButton() { return mBackButton; }

    public ImageView getFullscreenButton() { return mFullscreenButton; }

    public View getThumbImageView() { return mThumbImageView; }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        if (view != null) mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIsTouchWiget(boolean isTouchWiget) { mTouchWiget = isTouchWiget; }

    public void setNeedShowWifiTip(boolean needShowWifiTip) { mNeedShowWifiTip = needShowWifiTip; }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) { mVideoAllCallBack = callBack; }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    /** A new player of this class over the activity's content, showing this player's video. */
    private GSYBaseVideoPlayer copyOver(Context context, boolean full, LayoutParams lp) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, full);
        } catch (Exception e) {
            try {
                copy = getClass().getConstructor(Context.class).newInstance(context);
            } catch (Exception e2) {
                throw new IllegalStateException(e2);
            }
        }
        copy.mIfCurrentIsFullscreen = full;
        copy.mParentPlayer = this;
        copy.mOriginUrl = mOriginUrl;
        copy.mTitle = mTitle;
        copy.mTitleTextView.setText(mTitle);
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mTouchWiget = mTouchWiget;
        copy.mNeedShowWifiTip = mNeedShowWifiTip;
        copy.setBackgroundColor(Color.BLACK);
        ((ViewGroup) activity(context).findViewById(android.R.id.content)).addView(copy, lp);
        handOver(this, copy);
        return copy;
    }

    private static void handOver(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        from.mHandler.removeCallbacks(from.mProgressTask);
        to.mHadPrepared = from.mHadPrepared;
        if (GSYVideoManager.instance().listener() == from) {
            GSYVideoManager.instance().setListener(to);
            MediaPlayer mp = GSYVideoManager.instance().media();
            if (mp != null) {
                to.addTextureView();
                to.bindMedia(mp);
            }
        }
        to.setStateAndUi(from.mCurrentState < 0 ? CURRENT_STATE_NORMAL : from.mCurrentState);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity act = activity(context);
        if (statusBar) act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar && act instanceof AppCompatActivity && ((AppCompatActivity) act).getSupportActionBar() != null)
            ((AppCompatActivity) act).getSupportActionBar().hide();
        GSYBaseVideoPlayer full = copyOver(context, true, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.mBarsHidden = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copyOver(getContext(), false, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    /** Closes this fullscreen or small-window copy and gives the video back to its parent. */
    private void clearCopy() {
        GSYBaseVideoPlayer parent = mParentPlayer;
        mParentPlayer = null;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        Activity act = activity(getContext());
        if (mBarsHidden) {
            act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (act instanceof AppCompatActivity && ((AppCompatActivity) act).getSupportActionBar() != null)
                ((AppCompatActivity) act).getSupportActionBar().show();
        }
        handOver(this, parent);
        removeTextureView();
        if (mIfCurrentIsFullscreen && mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, parent);
    }
}
