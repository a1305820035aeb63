/*
 * Continues the video flow after VideoSelectUtil's storage permission request. With storage
 * granted, type 2 asks for camera permission and then launches the system video recorder, while
 * type 3 opens VideoSelectActivity. Each is started with the request code that
 * VideoSelectUtil.handleActivityResult checks, so the results are handled there. Any other type
 * does nothing, and a denial only shows a toast.
 */
package com.garlanix.tg.parent.common.upload

import android.content.Intent
import android.provider.MediaStore
import com.blankj.utilcode.util.PermissionUtils
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.ui.videoSelect.activity.VideoSelectActivity
import com.garlanix.tg.teacher.utils.ToastUtil

/**
 * 视频选择页面权限申请回调类
 * 处理摄像头和存储权限的申请结果
 */
class VideoPermissionCallback(
    private val requestType: Int,  // 选择类型，2为录制视频，3为选择本地视频
    private val activity: BaseActivity,
    private val util: VideoSelectUtil,
    private val maxVideoSize:Int
) : PermissionUtils.SingleCallback {
    /**
     * 权限申请结果回调
     * @param isAllGranted 是否全部授权通过
     * @param granted 已授权权限列表
     * @param deniedForever 永久拒绝权限列表
     * @param denied 被拒绝权限列表
     */
    override fun callback(
        isAllGranted: Boolean,
        granted: MutableList<String>,
        deniedForever: MutableList<String>,
        denied: MutableList<String>
    ) {
        if (isAllGranted) {  // 权限申请通过
            if (2 == requestType) {  // 录制视频，需摄像头权限
                // Camera permission is requested only here, after storage was granted, so
                // recording needs both permissions.
                PermissionComponent.getCameraPermisstion2(activity) { b, _, _, _ ->
                    if (b) {  // 摄像头权限通过
                        // 启动视频录制
                        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        // 设置最大录制时长
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, util.maxRecordDuration)
                        // If no app can handle video capture, nothing is started and no message is
                        // shown.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivityForResult(intent, util.captureRequestCode)
                        }
                    } else {  // 摄像头权限未通过
                        // Reached when storage was granted but the camera was refused.
                        ToastUtil.showLongToast("请允许摄像头权限后再使用")
                    }
                }
            } else if (3 == requestType) {  // 选择本地视频
                // 启动视频选择页面
                val intent = Intent(activity, VideoSelectActivity::class.java)
                // 设置最大可选视频时长
                intent.putExtra(
                    "max_video_duration",
                    util.maxVideoDuration * 1000
                )
                 // The duration extra above is the seconds value multiplied by 1000, so 15 becomes
                 // 15000, while maxVideoSize is passed on unchanged.
                 intent.putExtra("max_video_size", maxVideoSize)
                activity.startActivityForResult(intent, util.selectRequestCode)
            }
        } else {  // 权限申请未通过
            // Reached whenever the storage request is not fully granted, whatever the type.
            ToastUtil.showLongToast("请允许存储权限后再使用")
        }
    }
}
