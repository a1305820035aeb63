/*
 * Plays the url of a ShareModel passed in the launching intent and shows its title in the toolbar,
 * using a GSY video player. onCreate reads the model, then init finds the views and initPlayer
 * configures the player and creates OrientationUtils. After that, the lifecycle callbacks drive
 * the player: it pauses and resumes with the activity. Back first leaves landscape and only then
 * closes, and onDestroy releases the GSY videos and the orientation listener. Callers start it
 * through startActivitySerialable, which stores the model under the same "param1" key that
 * onCreate reads.
 */
package com.garlanix.tg.teacher.ui.commonUI.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ScreenUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import java.io.Serializable

@Deprecated("")
class LivingKeActivity : BaseActivity() {

    private var videoPlayer: StandardGSYVideoPlayer? = null

    private var orientationUtils: OrientationUtils? = null

    lateinit var mToolbar: Toolbar

    lateinit var tvToolbarTitle: TextView
    val screenWidth: Int = ScreenUtils.getScreenWidth()
    var shareModel: ShareModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_living_ke)
        // The cast is nullable, so a missing extra leaves shareModel null, and with it the toolbar
        // title and the url passed to setUp.
        shareModel = intent.getSerializableExtra("param1") as ShareModel?
        init()
    }

    private fun init() {
        videoPlayer = findViewById<View>(R.id.video_player) as StandardGSYVideoPlayer
        mToolbar = findViewById(R.id.toolbar)
        mToolbar.setNavigationOnClickListener { finish() }
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title)
        tvToolbarTitle.text = shareModel?.title
        initPlayer()
    }

    private fun initPlayer() {
        var url = shareModel?.url
        //系统播放器内核
        if (isAndroidVersionGreaterThan61()) {
            // On SDK levels above 23 this switches the player kernel through the static
            // PlayerFactory before setUp. Being static, the setting also applies to any GSY player
            // created later.
            PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
        }
        videoPlayer?.let { gsyVideoPlayer ->
            gsyVideoPlayer.setUp(url, true, "")
            // The player's own title and back button are hidden because the toolbar above already
            // provides them.
            gsyVideoPlayer.titleTextView.visibility = View.GONE
            //隐藏返回按键
            gsyVideoPlayer.backButton.visibility = View.GONE
            //设置旋转
            orientationUtils = OrientationUtils(this, videoPlayer);
            //设置全屏按键功能
            gsyVideoPlayer.fullscreenButton.setOnClickListener {
                //直接横屏
                gsyVideoPlayer.startWindowFullscreen(this, true, true);
                // After entering window fullscreen, this toggles the activity orientation.
                // onBackPressed relies on clicking this same button to get back out of landscape.
                if (ScreenUtils.isPortrait()) {
                    ScreenUtils.setLandscape(this)
                } else {
                    ScreenUtils.setPortrait(this)
                }
            }
            //是否可以滑动调整
            gsyVideoPlayer.setIsTouchWiget(true);
            //开始播放了才能旋转和全屏
            gsyVideoPlayer.startPlayLogic();
        }
    }

    /**
     * These getters and setters expose the private player fields. Replacing them after onCreate
     * changes which objects the lifecycle callbacks and back handling act on.
     */
    fun getOrientationUtils(): OrientationUtils? {
        return orientationUtils
    }

    fun setOrientationUtils(orientationUtils: OrientationUtils?) {
        this.orientationUtils = orientationUtils
    }

    fun getVideoPlayer(): StandardGSYVideoPlayer? {
        return videoPlayer
    }

    fun setVideoPlayer(videoPlayer: StandardGSYVideoPlayer?) {
        this.videoPlayer = videoPlayer
    }

    /**
     * True for SDK_INT above Build.VERSION_CODES.M (23), that is 24 and later.
     */
    fun isAndroidVersionGreaterThan61(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
    }

    override fun onBackPressed() {
        //先返回正常状态
        if (orientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // While OrientationUtils reports landscape, back re-clicks the fullscreen button to
            // toggle back and consumes the press. A second press is then needed to leave.
            videoPlayer?.fullscreenButton?.performClick()
            return
        }
        //释放所有
        videoPlayer?.setVideoAllCallBack(null)
        // This is reached only outside landscape, after the player's callbacks have been cleared
        // so it stops reporting to this activity.
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every video held by the GSY manager, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
        orientationUtils?.releaseListener();
    }

    companion object {
        @JvmStatic
        fun startActivitySerialable(packageContext: Context, shareModel: Serializable) {
            val intent = Intent(packageContext, LivingKeActivity::class.java)
            intent.putExtra("param1", shareModel)
            packageContext.startActivity(intent)
        }
    }
}
