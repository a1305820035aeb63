/*
 * Lets a user record a video or pick one from the device, transcodes it, uploads the result and
 * passes the upload response to callback. showVideoPopupWindow offers the choice.
 * requestVideoPermission then asks for storage permission and hands the choice to
 * VideoPermissionCallback, which launches the recorder or picker with captureRequestCode or
 * selectRequestCode. The host must forward onActivityResult to handleActivityResult, which
 * resolves the file path, runs it through ImageVideoHandleUtil.transCode and uploads the
 * transcoded path. On destroy, activity is cleared, the loading dialog is closed and the
 * transcoded temporary file is deleted.
 */
package com.garlanix.tg.parent.common.upload

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.ui.image.model.VideoItem
import com.garlanix.tg.teacher.ui.wallet.widget.PhotoPopupWindow
import com.garlanix.tg.teacher.upload.VideoUploadUtil
import com.garlanix.tg.teacher.upload.model.UploadVideoModel
import com.garlanix.tg.teacher.utils.ImageVideoHandleUtil
import com.garlanix.tg.teacher.widget.dialog.DialogFactory

/**
 * 视频选择工具类
 * 实现视频选择、录制、上传等功能
 */
class VideoSelectUtil(
    var activity: BaseActivity?,  // 宿主Activity
    val maxVideoDuration: Int,    // 最大可选视频时长(秒)
    val maxRecordDuration: Int,   // 最大可录制视频时长(秒)
    var callback: ((ComponentResponseBean<UploadVideoModel>) -> Unit)? = null  // 上传结果回调
) : DefaultLifecycleObserver {

    /**
     * Reused across uploads and set to null only when dismissLoading closes a dialog that is
     * showing.
     */
    protected var loadingDialog: LoadingDialog? = null      // 加载对话框
    /**
     * VideoPermissionCallback reads both codes when it starts the recorder or picker, so a change
     * here affects both sides of the result round trip.
     */
    val captureRequestCode = 101      // 录制视频请求码
    val selectRequestCode = 102       // 选择视频请求码

    /**
     * 显示视频选择弹出窗口
     * @param maxVideoSize 最大视频大小
     */
    fun showVideoPopupWindow(maxVideoSize:Int): BaseActivity? {
        // 获取Activity，为空则返回
        val currentActivity = activity ?: return null

        // 创建视频选择弹出窗口
        PhotoPopupWindow.createVideoSelector(currentActivity)
            .setOnItemSelectedListener {
                // 根据用户选择的类型请求相应权限
                requestVideoPermission(currentActivity, this,maxVideoSize, it)
            }
        // Returns null without showing anything once activity has been cleared.
        return currentActivity
    }

    /**
     * 请求视频相关权限
     * @param activity 宿主Activity
     * @param videoSelectUtil 当前工具类实例
     * @param maxVideoSize 文件最大限制
     * @param type 选择类型(2:录制视频, 3:选择本地视频)
     */
    private fun requestVideoPermission(
        activity: BaseActivity,
        videoSelectUtil: VideoSelectUtil,
        maxVideoSize:Int,
        type: Int

    ) {
        // 先请求存储权限
        PermissionComponent.getStoragePermisstion2(activity, VideoPermissionCallback(type,activity, videoSelectUtil,maxVideoSize))
    }

    /**
     * 隐藏加载对话框
     */
    fun dismissLoading() {
        // A dialog that exists but is hidden is kept and reused, and only a showing one is
        // dismissed and released.
        val loading = loadingDialog
        if (loading != null && loading.isShowing) {
            loading.setCancelable(true)
            loading.dismiss()
            loadingDialog = null
        }
    }

    /**
     * 处理Activity返回结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): BaseActivity? {
        // 获取Activity，为空则返回
        val currentActivity = activity ?: return null

        // Non-OK results and other request codes fall through and just return the activity.
        if (requestCode == captureRequestCode) {  // 录制视频返回
            // If the returned Uri is missing or cannot be turned into a file, the method returns
            // the activity without uploading.
            if (resultCode == Activity.RESULT_OK) {
                // 获取录制的视频路径
                val vedioPath = UriUtils.uri2File(data?.data)?.absolutePath ?: return currentActivity
                // 转码视频后上传
                ImageVideoHandleUtil.transCode(
                    currentActivity,
                    vedioPath!!
                ) {
                    // it is the transcoded file's path, not the recorded one, and the upload
                    // starts only when transcoding calls back.
                    uploadVideo(it)
                }
            }
        } else if (requestCode == selectRequestCode) {  // 选择视频返回
            // The list comes from the GET_VIDEO_LIST_FLAG entry of the result extras, and only its
            // first item is transcoded and uploaded.
            if (resultCode == Activity.RESULT_OK) {
                // 获取选择的视频列表
                val pathList = data!!.extras?.getSerializable(
                    "GET_VIDEO_LIST_FLAG"
                ) as List<VideoItem>
                // 获取第一个视频的路径
                val vedioPath = pathList.first().vedioPath
                // 转码视频后上传
                ImageVideoHandleUtil.transCode(
                    currentActivity,
                    vedioPath
                ) {
                    uploadVideo(it)
                }
            }
        }
        return currentActivity
    }

    /**
     * 显示加载对话框
     * @param message 显示的消息
     */
    fun showLoading(message: String?) {
        showLoadingDialog(message, true)
    }

    /**
     * 显示加载对话框
     * @param txt 显示的消息
     * @param isCancelableOutside 点击外部是否可取消
     */
    fun showLoadingDialog(txt: String?, isCancelableOutside: Boolean) {
        // The cancelable flag is applied only on creation, and later calls change only the message
        // and visibility.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.getLoadingDialog(activity)
            loadingDialog?.setCancelable(isCancelableOutside)
        }
        if (StringUtils.isEmpty(txt)) {
            loadingDialog?.setMessage("")
        } else {
            loadingDialog?.setMessage(txt)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * 上传视频
     * @param absolutePath 视频文件路径
     */
    protected fun uploadVideo(absolutePath: String?) {
        // The dialog stays up for the whole upload and is closed in the upload callback just
        // before callback receives the response.
        showLoading("")
        // 调用视频上传工具类上传视频
        VideoUploadUtil.upload(
            activity, UploadVideoModel(absolutePath)
        ) {
            // 上传完成后关闭加载对话框
            dismissLoading()
            // 回调上传结果
            callback?.invoke(it)
        }
    }

    /*生命周期监听*/
    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Clearing activity stops later handleActivityResult and showVideoPopupWindow calls from
     * acting. deleteTransCodeVideo then removes the transcoded copy produced during
     * handleActivityResult.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
        dismissLoading()
        // 删除临时转码视频文件
        ImageVideoHandleUtil.deleteTransCodeVideo()

    }
}
