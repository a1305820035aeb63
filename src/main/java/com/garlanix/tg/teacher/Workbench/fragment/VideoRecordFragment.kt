/*
 * Plays a single video whose path arrives as the fragment's only argument. onCreate reads the
 * path, onCreateView inflates the layout, and onActivityCreated finds the CustomVideoPlayer and
 * configures it in initPlayer. Pause, resume and destroy are forwarded to the player and
 * GSYVideoManager.
 */
package com.garlanix.tg.teacher.Workbench.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.VideoFrameUtil
import com.garlanix.tg.teacher.Workbench.widget.CustomVideoPlayer
import com.garlanix.tg.teacher.base.fragment.BaseFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * Shared key written by newInstance and read back in onCreate.
 */
internal const val ARG_PARAM1 = "param1"

class VideoRecordFragment : BaseFragment() {
    private var param1: String? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String?) =
            VideoRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Created in initPlayer and released in onDestroy.
     */
    var orientationUtils: OrientationUtils? = null
    var videoPlayer:CustomVideoPlayer?=null
    override fun load() {

    }

    /**
     * Does nothing when the player view was not found, and sets up the source with caching on and
     * an empty title.
     */
    private fun initPlayer() {
        videoPlayer?.let { videoPlayer ->
            videoPlayer.setUp(param1 ,true, "")
            //增加封面
            val imageView = ImageView(videoPlayer.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // A cover frame is loaded only when a path was given.
            param1?.let { path ->
                VideoFrameUtil.loadFirst(path,imageView)
            }
            videoPlayer.thumbImageView = imageView
            //隐藏title
            videoPlayer.titleTextView.visibility = View.GONE
            //设置返回键
            videoPlayer.backButton.visibility = View.GONE
            //设置旋转
            orientationUtils = OrientationUtils(activity, videoPlayer)
            //设置全屏按键功能
            videoPlayer.fullscreenButton.setOnClickListener {
                // Enters full screen and then flips the orientation: landscape becomes portrait,
                // anything else becomes landscape.
                videoPlayer.startWindowFullscreen(activity, true, true)
                if (ScreenUtils.isLandscape()){
                    activity?.let {
                        ScreenUtils.setPortrait(it)
                    }
                }else{
                    activity?.let {

                        ScreenUtils.setLandscape(it)
                    }
                }
            }
            //是否可以滑动调整
            videoPlayer.setIsTouchWiget(true)

        }


    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
         // The view exists by this point because onCreateView has already returned it.
         videoPlayer = this.view?.findViewById<CustomVideoPlayer>(R.id.video_player)
        initPlayer()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_video_record, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video managed by GSYVideoManager, not only this fragment's player.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground; onResume resumes it.
        videoPlayer?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onVideoResume()
    }
}
