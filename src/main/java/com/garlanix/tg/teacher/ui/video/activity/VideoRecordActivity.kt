/*
 * Lets the user either take a still photo or record a short video through CameraControllerImpl,
 * review the result, and hand its file path back to the caller. onCreate binds the layout, starts
 * the camera preview with output folders and a 16 s cap, and reads an optional VideoRecordFilter
 * that fixes the mode. Taps reach click, which sends record and capture taps through a permission
 * request to takeVideo or onCaptureFrame. The save callbacks swap the capture controls for a
 * repeat/use row, and for video they also show a VideoRecordFragment. "Use" returns the photo path
 * at once, or transcodes the video in videoUpload and returns the output path under STR_URL.
 * Recording state is shared by mSectionBegan, the two section timestamps, the activated flag of
 * ivRecord and filePath.
 */
package com.garlanix.tg.teacher.ui.video.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.GestureDetector
import android.view.View

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.VideoRecordFilter
import com.garlanix.tg.teacher.Workbench.fragment.VideoRecordFragment
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.cameraExtent.controller.CameraControllerImpl
import com.garlanix.tg.teacher.cameraExtent.listener.ImageSavedCallback
import com.garlanix.tg.teacher.cameraExtent.listener.VideoSavedCallback
import com.garlanix.tg.teacher.cameraExtent.view.FileOutputOptions
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.databinding.ActivityVideoRecordBinding
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.ui.video.view.FocusIndicator
import com.garlanix.tg.teacher.utils.DataString
import com.garlanix.tg.teacher.utils.FileUtils
import com.garlanix.tg.teacher.utils.ImageVideoHandleUtil
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.utils.VideoHandleUtil
import com.garlanix.tg.teacher.utils.setRoundRectBg
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLCameraSetting
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting
import com.qiniu.pili.droid.shortvideo.PLRecordSetting
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting

import java.io.File

/**
 * 视频录制
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class VideoRecordActivity : BaseActivity() {

    /**
     * Read from the STR_FILTER extra in onCreate. When present, its isPhoto sets the starting
     * mode, and a tap on the other mode's tab only shows its hintText.
     */
    var videoRecordFilter: VideoRecordFilter? = null

    private val TAG = "VideoRecordActivity"
    /**
     * One controller serves preview, recording, picture taking, flash and camera switching for the
     * whole life of the activity.
     */
    private val controller = CameraControllerImpl()

    /**
     * Assigned in onCreate before initPreview, and read by every click and callback handler
     * afterwards.
     */
    protected lateinit var bindingView: ActivityVideoRecordBinding

    private var mRecordSetting: PLRecordSetting? = null

    private var mVideoEncodeSetting: PLVideoEncodeSetting? = null
    private var mAudioEncodeSetting: PLAudioEncodeSetting? = null
    private var mMicrophoneSetting: PLMicrophoneSetting? = null
    private var mCameraSetting: PLCameraSetting? = null

    /**
     * Begin is stamped in takeVideo and end in endSection. onVideoSaved compares the two to
     * measure the clip.
     */
    private var mSectionBeginTSMs: Long = 0
    private var mSectionEndTSMs: Long = 0
    /**
     * True from the start in takeVideo until onVideoSaved or onError clears it.
     */
    private var mSectionBegan = false

    /**
     * Zero means no update yet, so the first progress call always refreshes the label.
     */
    private var mLastDurationViewUpdateTime: Long = 0

    private var mFragment: VideoRecordFragment? = null

    var mGestureDetector: GestureDetector? = null

    var mFocusIndicator: FocusIndicator? = null
    var mFocusIndicatorX = 0
    var mFocusIndicatorY = 0
    var isBackPressed = false

    /**
     * Toggled by iv_swith_flash. It is passed to setFlashMode as 1 when on and 2 when off.
     */
    private var mFlashEnabled =
        false
    /**
     * Defaults to photo mode, and the filter or the tab taps override it. It picks the branch in
     * click, isDisplayTake and isPhotoLayout.
     */
    private var mIsPhoto = true
    var isBelowThreeSecond = false
    /**
     * Path of the last saved clip, taken from the save callback's Uri. It stays empty until a
     * recording completes.
     */
    private var filePath = ""


    /**
     * With isBack true (the default, used by tv_use), the clip is uploaded unless it was flagged
     * as too short. With false it is only shown again in the fragment.
     */
    private fun backOrPlay(isBack: Boolean = true) {
        if (isBack) {
            if (isBelowThreeSecond) {
                runOnUiThread { ToastUtil.showToast("视频时长不可小于3秒") }
            } else {
                videoUpload(filePath)
            }
        } else {
            initFragment(filePath)
        }
    }

    /**
     *  停止录制.
     */
    fun endSection(isPause: Boolean = false) {
        // Stamped before stopRecord so the save callback measures up to the tap. For example,
        // begin 1000 and end 3500 give 2500 ms, which is flagged as under 3 s.
        mSectionEndTSMs = System.currentTimeMillis()
        controller.stopRecord()
    }


    /**
     * Ties the preview to the activity lifecycle, attaches it to the controller and starts it,
     * then sets where captured files go.
     */
    private fun initPreview() {
        bindingView.apply {
            preview.bindToLifecycle(this@VideoRecordActivity)
            controller.bindCameraPreview(preview)
            controller.startPreview()
            // 共通配置(图片、视频)
            val options = FileOutputOptions.FileOutputOptionsBuilder()
                // 图片输出目录
                .setImageOutputDirectory(
                    "${applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath}/image/"
                )
                // 指定图片文件名
                .createImageName {
                    "${System.currentTimeMillis()}.jpg"
                }
                .setVideoOutputDirectory(
                    "${applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath}/video/"
                )
                .createVideoName {
                    "${System.currentTimeMillis()}.mp4"
                }.setVideoMaxDuration(16 * 1000L) // 拍摄时长(单位：毫秒)
                .build()
            // Millisecond timestamps name each capture. The 16 s cap here sits 1 s above the 15 s
            // point at which updateDurationView clicks the record button.
            preview.setFileOutputOptions(options)

        }
    }

    /**
     * Starts recording. The callback runs once the file is saved or the recording fails, and it
     * resets the recording controls either way.
     */
    private fun startRecord() {
        controller.startRecord(object : VideoSavedCallback {
            override fun onVideoSaved(uri: Uri, watermarkFile: File?) {
                filePath = uri.path!!

                // Length is wall-clock time from the tap in takeVideo to the stop in endSection,
                // or to the save callback if recording ended without endSection. A clip under
                // 3000 ms is flagged. It is still shown, but backOrPlay refuses to upload it.
                val sectionEndTSMs =
                    if (mSectionEndTSMs >= mSectionBeginTSMs) mSectionEndTSMs else System.currentTimeMillis()
                if (sectionEndTSMs - mSectionBeginTSMs < 3000) {
                    ToastUtil.showLongToast("视频时长不可小于3秒")
                    isBelowThreeSecond = true
                } else {
                    isBelowThreeSecond = false
                }
                // Returns the record controls to idle. The mode tabs and filter icon stay hidden
                // because the result screen follows; isDisplayTake(true) brings them back.
                bindingView.apply {
                    ivRecord.isActivated = false
                    ivFrontBack.visibility = View.VISIBLE
                    llDuration.visibility = View.INVISIBLE
                }
                // Cleared only when the file is saved or recording fails, so a new recording cannot
                // start while the previous one is still being written.
                mSectionBegan = false
                // In video mode this shows the repeat/use row and hides the take controls and the
                // preview.
                isDisplayTake(false)
                initFragment(filePath)
            }

            override fun onWatermarkVideoProgressing(progress: Int, progressTime: Long) {
                Log.d(TAG, "onWatermarkVideoProgressing: $progress--$progressTime")
            }

            // Wrapped in runOnUiThread because it touches views. It restores every control,
            // including the mode tabs, so the user can try again at once.
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                Log.e(TAG, "onError: $videoCaptureError--$message", cause)
                runOnUiThread {
                    bindingView.apply {
                        ivRecord.isActivated = false
                        ivFrontBack.visibility = View.VISIBLE
                        llDuration.visibility = View.INVISIBLE
                        llRadioGroup.visibility = View.VISIBLE
                        ivPicFilter.visibility = View.VISIBLE
                    }
                    mSectionBegan = false
                    ToastUtil.showLongToast(message)
                }
            }
        })
    }


    /**
     * 实时更新录制视频的时间
     */
    private fun updateDurationView(videoDurationMs: Long) {
        // throttle duration updates
        val curTimeMs = System.currentTimeMillis()
        // Throttles updates to one per 100 ms. With the last update at 1000, a call at 1050 is
        // skipped and a call at 1100 refreshes.
        if (mLastDurationViewUpdateTime == 0L || curTimeMs - mLastDurationViewUpdateTime >= 100) {
            runOnUiThread {
                bindingView.apply {
                    tvDuration.text =
                        DataString.getHourMinuteSecond(videoDurationMs)
                    mLastDurationViewUpdateTime = curTimeMs
                }
                // At 15000 ms or more, it triggers ivRecord's own click handler, which stops the
                // recording before the 16 s cap in the output options.
                if (videoDurationMs >= (15 * 1000) ) {
                    bindingView.ivRecord.performClick()
                }

            }
        }
    }

    /**
     * One dispatcher for the layout's clickable views, chosen by view id.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                // Photo mode leaves at once. Video mode first asks for confirmation, since the
                // recorded clip will not be kept.
                if (mIsPhoto) {
                    onBackPressed()
                } else {
                    var dialog = ComponentDialog(this, "", "退出后将不保存该视频")
                    dialog.setIClickConfirmListener {
                        onBackPressed()
                    }
                    dialog.show()
                }
            }
            R.id.iv_front_back -> {
                // Flips the flash button's visibility on every camera switch, so it alternates
                // with the switches rather than reading which camera is active.
                when (bindingView.ivSwithFlash.visibility) {
                    View.VISIBLE -> {
                        bindingView.ivSwithFlash.visibility = View.GONE
                    }

                    else -> {
                        bindingView.ivSwithFlash.visibility = View.VISIBLE
                    }
                }
                controller.switchCamera()
            }
            R.id.iv_record -> {
                // Record and capture both need camera and storage permission. The action runs only
                // inside the grant callback.
                PermissionComponent.getCameraAndStoragePermission(this) {
                    takeVideo()
                }
            }
            R.id.iv_capture_frame -> {
                PermissionComponent.getCameraAndStoragePermission(this) {
                    onCaptureFrame()
                }
            }
            R.id.iv_swith_flash -> {
                mFlashEnabled = !mFlashEnabled
                controller.setFlashMode(if (mFlashEnabled) 1 else 2)
                bindingView.ivSwithFlash.isActivated = mFlashEnabled

            }
            R.id.tv_radio_1 -> {
                // A filter fixed to video blocks the photo tab. With no filter, null == false is
                // false, so the switch goes ahead.
                if (videoRecordFilter?.isPhoto == false) {
                    ToastUtil.showLongToast(videoRecordFilter?.hintText)
                    return
                }
                mIsPhoto = true
                isPhotoLayout()
            }
            R.id.tv_radio_2 -> {
                // The mirror check: a filter fixed to photo blocks the video tab, and no filter
                // lets it through.
                if (videoRecordFilter?.isPhoto == true) {
                    ToastUtil.showLongToast(videoRecordFilter?.hintText)
                    return
                }
                mIsPhoto = false
                isPhotoLayout()
            }
            R.id.tv_repeat_take -> {
                isDisplayTake(true)
            }
            R.id.tv_use -> {
                // Photo mode returns the path the capture callback stored in the shared
                // ImageVideoHandleUtil field, with no processing.
                if (mIsPhoto) {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra(
                            STR_URL,
                            ImageVideoHandleUtil.CAPTURED_FRAME_FILE_PATH
                        )
                    )
                    finish()
                } else {
                    backOrPlay()
                }
            }
        }

    }

    /*显示录制结果的fragment*/
    protected fun initFragment(filePath: String?) {
        // Skips the transaction once the activity is finishing or destroyed, since a save callback
        // can land after that.
        if (!ActivityUtils.isActivityAlive(this)) return
        mFragment = VideoRecordFragment.newInstance(filePath)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl, mFragment!!)
        // commitAllowingStateLoss lets the replace go through even after state has been saved, for
        // example when onPause stops a recording and the clip arrives later.
        transaction.commitAllowingStateLoss()
    }

    /**
     * @param isDisplay 是否重新录制or重新拍照
     */
    fun isDisplayTake(isDisplay: Boolean) {
        if (mIsPhoto) {
            bindingView.llRepeatOrUse.visibility = if (isDisplay) View.GONE else View.VISIBLE
            bindingView.mIvTake.visibility = if (isDisplay) View.GONE else View.VISIBLE
            bindingView.clTake.visibility =
                if (isDisplay) View.VISIBLE else View.GONE
            bindingView.preview.visibility = if (isDisplay) View.VISIBLE else View.GONE
            if (isDisplay) {
                FileUtils.deleteFile(ImageVideoHandleUtil.CAPTURED_FRAME_FILE_PATH)
            }
        } else {
            if (isDisplay) {
                var dialog = ComponentDialog(this, "", "是否删除当前视频重新录制")
                dialog.setIClickConfirmListener {
                    // Inside this listener isDisplay is always true, so these resolve to GONE,
                    // VISIBLE and VISIBLE.
                    bindingView.llRepeatOrUse.visibility = if (isDisplay) View.GONE else View.VISIBLE
                    bindingView.clTake.visibility =
                        if (isDisplay) View.VISIBLE else View.GONE
                    bindingView.preview.visibility = if (isDisplay) View.VISIBLE else View.GONE

                    bindingView.llRadioGroup.visibility = View.VISIBLE
                    bindingView.ivPicFilter.visibility = View.VISIBLE
                    removeFragment()
                    FileUtils.deleteFile(filePath)
                }
                dialog.show()
            } else {
                // The false branch only swaps the layouts. The fragment showing the clip is added
                // separately by initFragment.
                bindingView.llRepeatOrUse.visibility = if (isDisplay) View.GONE else View.VISIBLE
                bindingView.clTake.visibility =
                    if (isDisplay) View.VISIBLE else View.GONE
                bindingView.preview.visibility = if (isDisplay) View.VISIBLE else View.GONE
            }
        }
    }

    //TxtView变换
    fun isPhotoLayout() {
        // The selected tab gets white text and a dot, and the other turns grey. Photo mode shows
        // the capture button and video mode shows the record button.
        if (mIsPhoto) {
            bindingView.tvRadio1.setTextColor(ColorUtils.getColor(R.color.white))
            bindingView.viewRound1.visibility = View.VISIBLE
            bindingView.tvRadio2.setTextColor(ColorUtils.getColor(R.color.color_999))
            bindingView.viewRound2.visibility = View.INVISIBLE
            bindingView.ivCaptureFrame.visibility = View.VISIBLE
            bindingView.ivRecord.visibility = View.GONE
        } else {
            bindingView.tvRadio1.setTextColor(ColorUtils.getColor(R.color.color_999))
            bindingView.viewRound1.visibility = View.INVISIBLE
            bindingView.tvRadio2.setTextColor(ColorUtils.getColor(R.color.white))
            bindingView.viewRound2.visibility = View.VISIBLE
            bindingView.ivCaptureFrame.visibility = View.GONE
            bindingView.ivRecord.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // Sets the flag before the default back handling finishes the activity.
        isBackPressed = true
        super.onBackPressed()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onCaptureFrame() {
        controller.takePicture(object : ImageSavedCallback {
            override fun onImageSaved(originUri: Uri, bitmap: Bitmap?, watermarkFile: File?) {
                // Stored in the shared field that tv_use returns and isDisplayTake(true) deletes.
                // A Uri without a path stores an empty string.
                ImageVideoHandleUtil.CAPTURED_FRAME_FILE_PATH=originUri.path?:""
                bindingView.mIvTake.setImageURI(originUri)
                // Swaps the preview for the captured image and the repeat/use row.
                isDisplayTake(false)
            }

            override fun onError(message: String?, code: Int) {
                Log.e(TAG, "onCaptureFrame onError: $code--$message")
                runOnUiThread { ToastUtil.showLongToast(message) }
            }
        })
    }

    /**
     * Binds the layout, styles the buttons, and starts the preview before reading the filter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_video_record
            ) as ActivityVideoRecordBinding
        bindingView.apply {
            tvRepeatTake.setRoundRectBg(
                0, 21f, 1.0, Color.WHITE
            )
            tvUse.setRoundRectBg(
                Color.WHITE, 21f
            )
            viewRound1.setRoundRectBg(
                Color.WHITE, 2.5f
            )
            viewRound2.setRoundRectBg(
                Color.WHITE, 2.5f
            )
        }
        mFocusIndicator = bindingView.focusIndicator
        initPreview()
        // A launch through getIntent(context) carries no filter. That leaves null here, keeps
        // mIsPhoto true and skips isPhotoLayout.
        videoRecordFilter =
            intent.getSerializableExtra(STR_FILTER) as VideoRecordFilter?
        videoRecordFilter?.let {
            mIsPhoto = it.isPhoto
            isPhotoLayout()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        // An activated record button means a recording is running. Stopping it here delivers the
        // clip through onVideoSaved as usual.
        if (bindingView.ivRecord.isActivated) {
            endSection()
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Removes the result fragment if one was shown. mFragment keeps its reference afterwards.
     */
    fun removeFragment() {
        mFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it).commit()
        }
    }

    /**
     * Acts as a toggle: an idle button starts a recording and an activated one stops it.
     */
    fun takeVideo() {
        if (!bindingView.ivRecord.isActivated) {
            // The button stays activated until onVideoSaved or onError resets it, so a second tap before that
            // calls endSection again rather than starting over. This branch runs only if the
            // activated flag and mSectionBegan disagree.
            if (!mSectionBegan) {
                mSectionBegan = true
                // Stamped before startRecord, so the measured length includes the recorder's
                // start-up time.
                mSectionBeginTSMs = System.currentTimeMillis()
                startRecord()
                // Activated right after starting, so the next tap and onPause both go to
                // endSection.
                bindingView.ivRecord.isActivated = true
                bindingView.apply {
                    ivFrontBack.visibility = View.GONE
                    llDuration.visibility = View.VISIBLE
                    llRadioGroup.visibility = View.INVISIBLE
                    ivPicFilter.visibility = View.GONE
                }

            } else {
                ToastUtil.showLongToast("无法开始视频段录制")
            }
        } else {
            endSection()
        }
    }

    fun videoUpload(selectedPath: String) {
        // Transcodes the clip, then returns outputPath under STR_URL and finishes. The source file
        // is deleted only when the callback reports state 1.
        VideoHandleUtil.transCode(this, selectedPath)
        { outputPath, state ->
            setResult(RESULT_OK, Intent().putExtra(STR_URL, outputPath))
            if (state == 1) {
                FileUtils.deleteFile(selectedPath)
            }
            finish()

        }
    }

    /**
     * Intent extra keys: STR_FILTER carries the launch filter in, and STR_URL carries the result
     * path out.
     */
    companion object {
        const val STR_FILTER = "str_filter"
        const val STR_URL = "str_url"

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, VideoRecordActivity::class.java)
        }

        @JvmStatic
        fun getIntent(context: Context, videoRecordFilter: VideoRecordFilter): Intent {
            val intent = Intent(context, VideoRecordActivity::class.java)
            intent.putExtra(STR_FILTER, videoRecordFilter)
            return intent
        }
    }
}
