/*
 * Lets a user take a photo or pick one image from the gallery through a popup, then compresses and
 * uploads that image and passes the upload response to callback. openPhotoPopup shows the popup:
 * the camera branch stores the capture path in photoPath, and the gallery branch starts
 * ImageSelectActivity with request code 3. The host must forward its onActivityResult to
 * handleActivityResult, which sends the chosen path to startUpload. On destroy it clears activity
 * and closes the loading dialog, after which every activity-returning entry point returns null
 * without acting.
 */
package com.garlanix.tg.parent.common.upload

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.common.utils.CameraUtils
import com.garlanix.tg.teacher.leave.model.ImageItem
import com.garlanix.tg.teacher.ui.image.activity.ImageSelectActivity
import com.garlanix.tg.teacher.ui.wallet.widget.PhotoPopupWindow
import com.garlanix.tg.teacher.upload.uploadNew.UploadNewModel
import com.garlanix.tg.teacher.upload.uploadNew.UploadUtil
import com.garlanix.tg.teacher.utils.ImageCompressionUtil
import com.garlanix.tg.teacher.widget.dialog.DialogFactory

class ImageSelectUtil(
    var activity: AppCompatActivity?,

    var callback: ((ComponentResponseBean<UploadNewModel>) -> Unit)? = null

) :DefaultLifecycleObserver{

    /**
     * Set when the camera is launched and read back when request code 0 returns OK, so it must
     * survive between those two calls.
     */
    protected var photoPath: String? = null

    protected var loadingDialog: LoadingDialog? = null

    /**
     * Gallery request code. handleActivityResult matches it through this.requestCode because its
     * parameter of the same name shadows this field.
     */
    val requestCode = 3


    /**
     * context is the instance whose photoPath receives the camera path. Type 0 means camera, and
     * any other value opens the image picker.
     */
    private fun showPhotoPopup(activity: AppCompatActivity, context: ImageSelectUtil) {
        val popupWindow = PhotoPopupWindow(activity)

        popupWindow.setOnItemSelectedListener { type: Int ->
            when (type) {
                0 -> {
                    context.photoPath = CameraUtils.takeCamera(activity)
                }

                else -> {
                    val intent =
                        ImageSelectActivity.getIntent(activity)
                    // Asks the picker for a single image, and only the first returned item is
                    // uploaded in any case.
                    intent.putExtra("size", 1)
                    activity.startActivityForResult(intent, requestCode)
                }
            }
        }
    }

    /**
     * Only a dialog that is currently showing is dismissed and released. One that exists but is
     * hidden stays referenced and is reused by showLoadingDialog.
     */
    fun dismissLoading() {
        val loading = loadingDialog
        if (loading != null && loading.isShowing) {
            loading.setCancelable(true)
            loading.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Once activity has been cleared, returns null without handling anything. Otherwise it returns
     * the activity, starting an upload only for an OK result on a known request code.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): AppCompatActivity? {
        val currentActivity =
            activity ?: return null

        when (requestCode) {
            // Request code 0 is treated as the camera result, and the uploaded image is the one at
            // photoPath, saved when the camera was launched.
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    startUpload(photoPath)
                }
            }

            this.requestCode-> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra or an empty list starts no upload.
                    val pathList =
                        data?.getSerializableExtra(
                            "GET_IMAGE_LIST_FLAG"
                        ) as List<ImageItem>?
                    if (!pathList.isNullOrEmpty()) {
                        startUpload(pathList.first().imagePath)
                    }

                }
            }
        }

        return currentActivity
    }

    fun openPhotoPopup(): AppCompatActivity? {
        val currentActivity =
            activity ?: return null

        // The popup is built on the UI thread, so this method may be called from any thread.
        currentActivity.runOnUiThread {
            showPhotoPopup(currentActivity, this)
        }
        return currentActivity
    }


    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Clearing activity first makes later openPhotoPopup, handleActivityResult and startUpload
     * calls return null early.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
        dismissLoading()
    }


    fun showLoading(txt: String?) {
        showLoadingDialog(txt, true)
    }

    fun showLoadingDialog(txt: String?, isCancelableOutside: Boolean) {
        // The cancelable flag is applied only when the dialog is first created. Later calls keep
        // that setting and only update the message and visibility.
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
     * 开始执行上传
     */
    protected fun startUpload(absolutePath: String?):AppCompatActivity? {
        // The loading dialog covers only the compression step and closes as soon as compression
        // delivers the compressed path. The upload callback calls dismissLoading again, which does
        // nothing when no dialog is held, and then passes the response to callback.
        val currentActivity =activity ?: return null
        showLoading("")

        ImageCompressionUtil.lubanCompression(
            currentActivity,
            absolutePath.toString()
        ) {
            dismissLoading()
            UploadUtil.upload(
                currentActivity,
                UploadNewModel(it)
            ) { bean ->
                dismissLoading()
                callback?.invoke(bean)
            }
        }
        return currentActivity
    }


}
