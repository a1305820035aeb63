/*
 * Wraps runtime permission requests so that each one first shows a dialog explaining the
 * permission, then runs the request, dismisses the dialog when the result arrives, and passes the
 * result to the caller's callback. getCameraAndStoragePermission chains three of these requests,
 * and each one starts only after the previous one was fully granted. The device-identity request
 * is throttled through a timestamp kept in shared preferences. handlInstall hooks the download
 * manager's completion event to install the downloaded package, and sends the user to the
 * unknown-sources settings screen when install permission is missing.
 */
package com.garlanix.tg.teacher.common.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.common.widget.dialog.PermissionDescDialog
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.update.DownloadManager
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

object PermissionComponent {
    @JvmStatic
    fun getCameraAndStoragePermission(
        context: Context?,
        callbackAllGranted: () -> Unit
    ) {
        // Storage is asked for first. Camera is requested only in storage's granted branch, and
        // audio only in camera's, so callbackAllGranted runs only after all three pass. The first
        // denial shows a toast naming that permission and ends the chain without asking for the
        // rest.
        getStoragePermisstion2(context) { allGranted, grantedList, deniedList, forreverDeniedList ->
            if (allGranted) {
                getCameraPermisstion(
                    context
                ) { allGranted, grantedList, deniedList, forreverDeniedList ->
                    if (allGranted) {
                        getCameraAudioPermisstion(
                            context
                        ) { allGranted, grantedList, deniedList, forreverDeniedList ->
                            if (allGranted) {
                                callbackAllGranted()
                            } else {
                                ToastUtil.showLongToast("请允许录音权限后再使用")
                            }
                        }
                    } else {
                        ToastUtil.showLongToast("请允许摄像头权限后再使用")
                    }
                }
            } else {
                ToastUtil.showLongToast("请允许存储权限后再使用")
            }
        }
    }

    /**
     * 录音权限
     */
    @JvmStatic
    fun getCameraAudioPermisstion(
        context: Context?,
        listener: PermissionUtils.SingleCallback,
    ) {
        // context is asserted non-null, so a null context throws before any dialog is shown or
        // permission is requested; the other request methods here behave the same way.
        val title  =  context!!.getString(R.string.permission_record_audio_title)
        val content  = context.getString(R.string.permission_record_audio_content)


        // The dialog is shown before request(), so the explanation stays visible while the system
        // prompt is up.
        val permissionDescDialog = PermissionDescDialog(context, title, content)
        permissionDescDialog.show()
        PermissionUtils.permission(*Permissions.RECORD)
            .callback { isAllGranted, granted, deniedForever, denied ->
                if (permissionDescDialog.isShowing) {
                    permissionDescDialog.dismiss();
                }
                // Arguments are forwarded in the order the callback declares them: the all-granted
                // flag, then the granted, denied-forever and denied lists.
                listener.callback(isAllGranted,granted, deniedForever, denied)
            }.request()
    }

    /**
     * 相机权限
     */
    @JvmStatic
    fun getCameraPermisstion(
        context: Context?,
        listener: PermissionUtils.SingleCallback,
    ) {

        val title  =  context!!.getString(R.string.permission_camera_title)
        val content  = context.getString(R.string.permission_camera_content)


        val permissionDescDialog = PermissionDescDialog(context, title, content)
        permissionDescDialog.show()
        PermissionUtils.permission(*Permissions.CAMERA)
            .callback { isAllGranted, granted, deniedForever, denied ->
                if (permissionDescDialog.isShowing) {
                    permissionDescDialog.dismiss();
                }
                listener.callback(isAllGranted, granted, deniedForever, denied)
            }.request()

    }

    /**
     * 相机和录音权限
     */
    @JvmStatic
    fun getCameraPermisstion2(
        context: Context?,
        listener: PermissionUtils.SingleCallback,
    ) {
        val title  =  context!!.getString(R.string.permission_video_title)
        val content  = context.getString(R.string.permission_video_content)


        val permissionDescDialog = PermissionDescDialog(context, title, content)
        permissionDescDialog.show()
        // Asks for the combined camera-and-record set in one request, while
        // getCameraAndStoragePermission asks for camera and audio separately.
        PermissionUtils.permission(*Permissions.CAMERA_RECORD)
            .callback { isAllGranted, granted, deniedForever, denied ->
                if (permissionDescDialog.isShowing) {
                    permissionDescDialog.dismiss();
                }
                listener.callback(isAllGranted, granted, deniedForever, denied)
            }.request()

    }


    /**
     * handlInstall takes its own requestCode argument and does not read this constant.
     */
    const val REQUEST_CODE_INSTALL = 999


    /**
     * 定位权限
     */
    @JvmStatic
    fun getLocationPermission(
        context: Context?,
        listener: PermissionUtils.SingleCallback,
    ) {
        // The dialog title and text are inline strings here, while the other requests load theirs
        // from string resources.
        val permissionDescDialog = PermissionDescDialog(
            context!!, "定位权限说明", "智慧托管平台需要获取您的位置信息，以便根据地址更好方便为您服务")
        permissionDescDialog.show()
        PermissionUtils.permission(*Permissions.LOCATION)
            .callback { isAllGranted, granted, deniedForever, denied ->
                if (permissionDescDialog.isShowing) {
                    permissionDescDialog.dismiss()
                }
                listener.callback(isAllGranted, granted, deniedForever, denied)
            }.request()
    }


    @JvmStatic
    fun getIMEIPermisstion(
        context: Context?,
        permissionCollection: PermissionMediator,
        listener: RequestCallback
    ) {
        val now = System.currentTimeMillis()
        // The window is 48*60*60*1000 = 172,800,000 ms, which is two days. On first use the stored
        // default 0 makes the difference huge, so the dialog path runs. A call made one day after
        // the last dialog falls inside the window and takes this branch.
        if (now - SPUtils.getInstance().getLong("imei_info", 0L) < 48 * 60 * 60 * 1000) {
            //如果距上次弹窗少于两天，则不再弹窗
            var checked = true
            // Inside the window no dialog or request happens. The flag is worked out by checking
            // each IMEI permission against the application context and stopping at the first one
            // that is not granted.
            for (permission in Permissions.IMEI) {
                if (!PermissionX.isGranted(
                        TeacherApplication.getContext(),
                        permission
                    )
                ) {
                    checked = false
                    break
                }
            }
            // Both lists are empty in this branch, so callers can rely only on the flag.
            listener.onResult(checked, emptyList(), emptyList())
            return
        }
        // The timestamp is saved before the request runs, so the two-day window starts even if the
        // user denies the permission.
        SPUtils.getInstance().put("imei_info", now)
        val permissionDesc = "用于识别设备，进行信息推送和安全保证等功能"
        val permissionDescDialog = PermissionDescDialog(context!!, "设备权限使用说明", permissionDesc)
        permissionDescDialog.show()
        // Uses the caller's PermissionX mediator instead of PermissionUtils, so the result comes
        // through RequestCallback, which has no forever-denied list.
        permissionCollection.permissions(*Permissions.IMEI)
            .request { isAllGranted, grantedList, deniedList ->
                if (permissionDescDialog.isShowing) {
                    permissionDescDialog.dismiss()
                }
                listener.onResult(isAllGranted, grantedList, deniedList)
            }
    }


    /**
     * 存储权限
     */
    @JvmStatic
    fun getStoragePermisstion2(
        context: Context?,
        listener: PermissionUtils.SingleCallback
    ) {

        val title  =  context!!.getString(R.string.permission_store_title)
        val content  = context.getString(R.string.permission_store_content)


        val permissionDescDialog = PermissionDescDialog(context, title, content)
        permissionDescDialog.show()


        PermissionUtils.permission(*Permissions.STORAGE)
            .callback { isAllGranted, granted, deniedForever, denied ->
                if (permissionDescDialog.isShowing) {
                    permissionDescDialog.dismiss();
                }
                listener.callback(isAllGranted, granted, deniedForever, denied)
            }.request()
    }

    /**
     * Starts no download. It only registers a completion handler on the DownloadManager instance,
     * so the install step runs only for a download that finishes after this call. isForce defaults
     * to false.
     */
    @JvmStatic
    fun handlInstall(
        activity: Activity,
        requestCode: Int,
        isForce: Boolean = false,
        callback: (filePath: String) -> Unit
    ) {
        // The caller's callback gets the file path first, before any install attempt or permission
        // dialog.
        DownloadManager.getInstance().setOnDownloadCompleteListener { filePath ->
            callback(filePath)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O, installing from this app needs the per-app unknown-sources
                // grant, which is checked here.
                if (activity.packageManager.canRequestPackageInstalls()) {
                    //有权限，直接安装应用
                    AppUtils.installApp(filePath)
                } else {
                    //没权限，打开未知来源安装界面
                    if (!ActivityUtils.isActivityAlive(activity)){
                        // If the activity was destroyed during the download, no dialog is shown
                        // and the file is left uninstalled.
                        return@setOnDownloadCompleteListener
                    }
                    val componentDialog = ComponentDialog(
                        activity,
                        "安装权限",
                        "需要打开允许来自此来源，请去设置中开启此权限",
                        "")
                    componentDialog.setIClickConfirmListener {
                        val packageURI = Uri.parse("package:" + activity.packageName)
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                        // The caller's requestCode lets the activity detect the return from
                        // settings in onActivityResult. The install is not retried here.
                        activity.startActivityForResult(intent, requestCode)
                    }
                    // The dialog auto-cancels unless the caller passes isForce as true.
                    componentDialog.setAutoCancel(!isForce)
                    componentDialog.show()
                }
            } else {
                //没权限，低于版本O,直接安装应用
                AppUtils.installApp(filePath)
            }
        }
    }
}
