/*
 * Plays one video full screen, with the video and cover paths passed as intent extras. getIntent
 * builds the launching intent. onCreate reads the extras, configures a GSYVideoOptionBuilder and
 * applies it to the CustomerVideoPlayer. It then loads the cover, hides the title and fullscreen
 * button, wires the back button to finish, and starts playback. onPause, onResume and onDestroy
 * forward to the shared GSYVideoManager.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.dynamic.widget.CustomerVideoPlayer;
import com.garlanix.tg.teacher.utils.NetworkUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 视频预览Activity
 */
@Deprecated
public class VideoPreviewActivity extends BaseActivity {

    private CustomerVideoPlayer mVideoPlayer;

    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * The "videoPath" and "coverPath" keys must match the ones onCreate reads.
     */
    public static Intent getIntent(Context context, String videoPath, String coverPath) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("coverPath", coverPath);
        return intent;
    }
    
    /**
     * The network checks only show a toast. startPlayLogic runs in every case, even when no
     * network is available.
     */
    private void startPlayer() {
        if (mVideoPlayer.isShowNetworkAlert()) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast("网络不可用");
            } else if(!NetworkUtils.isWifi()){
                ToastUtil.showToast("您正在使用非WiFi网络，播放将消耗您的流量");
            }
        }

        mVideoPlayer.startPlayLogic();
    }

    protected int getLayout() {
        return R.layout.activity_video_preview;
    }

    protected void initViews() {
        mVideoPlayer = findViewById(R.id.video_player);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run before the builder and the later calls use mVideoPlayer, which is null until it
        // is assigned here.
        initViews();

        // The video path is used both as the playback URL and as the first argument to
        // loadCoverImage.
        String videoUrl = getIntent().getStringExtra("videoPath");
        String coverUrl = getIntent().getStringExtra("coverPath");
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setIsTouchWiget(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setNeedShowWifiTip(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Entering fullscreen always unmutes, so onPrepared below can leave the
                        // fullscreen case to this callback.
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Unmutes on prepare only outside fullscreen. In fullscreen,
                        // onEnterFullscreen has already done the unmuting.
                        if (!mVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).build(mVideoPlayer);

        // The mipmap resource is passed as the image used when no cover is available.
        mVideoPlayer.loadCoverImage(videoUrl, coverUrl, R.mipmap.jpg_morentupian);


        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);

        mVideoPlayer.getBackButton().setOnClickListener(view -> finish());
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Started last, once the options have been applied and the cover and buttons are set up.
        startPlayer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared GSY player after the activity is destroyed, so playback does not
        // outlive this screen.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }
}
