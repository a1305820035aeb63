/*
 * Serves as a Flutter host activity base that answers Flutter method-channel calls through the
 * stored MethodChannel.Result, returning the SSO cookie as JSON and running an ID-card photo
 * upload. The card flow starts in idCardPopupWindow, which records the card side and opens either
 * the camera or, after storage permission, a one-image picker. onActivityResult then compresses
 * the chosen image to at most 1 MiB and uploads it through WalletVM while a loading dialog shows,
 * and replies with a result map. A subclass must set channelResult before these calls, or no reply
 * reaches Flutter. The photo path and card side are kept in the saved-instance bundle across
 * recreation.
 */
package com.garlanix.tg.teacher.flutter

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog
import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel
import com.garlanix.tg.parent.ui.wallet.model.WalletSelectFilter
import com.garlanix.tg.parent.ui.wallet.viewmodel.WalletVM
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.common.utils.CameraUtils
import com.garlanix.tg.teacher.flutter.bean.CookiedBean
import com.garlanix.tg.teacher.leave.model.ImageItem
import com.garlanix.tg.teacher.ui.image.activity.ImageSelectActivity
import com.garlanix.tg.teacher.ui.wallet.widget.PhotoPopupWindow
import com.garlanix.tg.teacher.utils.ImageCompressionUtil
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.RefreshTokenUtils
import com.garlanix.tg.teacher.widget.dialog.DialogFactory
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

open class BaseFlutterAct: FlutterFragmentActivity() {

    /**
     * The pending reply for the current Flutter call; every reply goes through a null-safe call,
     * so nothing is sent while this is null.
     */
    var channelResult: MethodChannel.Result? = null

    /**
     * Created on first access and scoped to this activity, so repeated uploads share one WalletVM.
     */
    val viewmodel: WalletVM by lazy {
        ViewModelProvider(this).get(WalletVM::class.java)
    }

    var mLoadingDialog: LoadingDialog? = null

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    open fun dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }

    /**
     * Reads the SSO name and value from the current login, posts the bean on the default EventBus,
     * and returns it to Flutter as a JSON string.
     */
    public fun getCookie() {
        var bean = CookiedBean()
        bean.ssoName = UserLoginManager.getInstance().ssoName
        bean.ssoValue = UserLoginManager.getInstance().ssoValue
        val temp = Gson().toJson(bean)
        EventBus.getDefault().post(bean)
        Log.e(RefreshTokenUtils.TAG, "--flutter--refreshToken-return-result-$temp")
        channelResult?.success(temp)
    }

    /**
     * app字体大小不跟随系统，默认正常大小
     */
    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        // Any scale other than 1.0, for example 1.3 from a large system text setting, resets the
        // shared Resources to a default Configuration whose fontScale is 1.0.
        if (res.configuration.fontScale != 1.0f) {//非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    /**
     * The card side for the pending upload, passed to uploadIdCard unchanged.
     */
    var mIdCardSide: String? = null
    val PHOTO_CHOICE_IDCARD = 2001
    /**
     * The file the camera writes to; it is set before the camera opens and read back in
     * onActivityResult.
     */
    var mCurrentPhotoPath: String? = null
    private val TAKE_PHOTO_IDCARD = 2002

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The process can be killed while the camera app is in front; without this, the path would
        // be null on return and the non-null assertion on it would throw.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath)
        outState.putString("mIdCardSide", mIdCardSide)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath")
        mIdCardSide = savedInstanceState.getString("mIdCardSide")
    }

    fun idCardPopupWindow(idCardSide: String) {
        mIdCardSide = idCardSide
        val photoPopupWindow = PhotoPopupWindow(this)
        // Position 0 opens the camera, and any other position opens the picker.
        photoPopupWindow.setOnItemSelectedListener { position ->
            if (position == 0) {
                mCurrentPhotoPath = CameraUtils.takeCamera(this, TAKE_PHOTO_IDCARD)
            } else {
                PermissionComponent.getStoragePermisstion2(this, object : PermissionUtils.SingleCallback {
                    override fun callback(isAllGranted: Boolean, granted: MutableList<String>, deniedForever: MutableList<String>, denied: MutableList<String>) {
                        // If permission is denied, no picker opens and Flutter gets no reply.
                        if (isAllGranted) {
                            val intent = ImageSelectActivity.getIntent(this@BaseFlutterAct, WalletSelectFilter())
                            intent.putExtra("size", 1)
                            startActivityForResult(intent, PHOTO_CHOICE_IDCARD)
                        }
                    }

                })
            }
        }
    }

    /**
     * Both branches compress, upload and reply the same way. The camera branch needs RESULT_OK and
     * a supported MIME type, and an unsupported type returns without replying. The picker branch
     * does not check resultCode, so a cancel gives null data and an empty list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAKE_PHOTO_IDCARD) {
            if (resultCode == Activity.RESULT_OK) {
                if (!WalletSelectFilter.isSupportMimeType(mCurrentPhotoPath!!)) {
                    return
                }
                // The cap is 1024 × 1024 = 1,048,576 bytes, and the dialog appears only after
                // compression finishes.
                ImageCompressionUtil.lubanCompressMaxByte(this, mCurrentPhotoPath!!, (1024 * 1024).toLong()) { file ->
                    showLoadingDialog("")
                    viewmodel.uploadIdCard(file, mIdCardSide).observe(this) {
                        dismissLoadingDialog()
                        // On success, the compressed file's bytes go into imageData before the map
                        // is sent. On failure, a fresh model with resState false and the error
                        // message is sent, so Flutter still gets an answer.
                        if (it.isSuccess) {
                            val bitmap = ImageUtils.getBitmap(file)
                            it.result?.imageData = ImageUtils.bitmap2Bytes(bitmap)
                            channelResult?.success(it.result?.hashMap)
                        } else {
                            val identifyModel = IdCardIdentifyModel()
                            identifyModel.resState = false
                            identifyModel.message = it.e?.message
                            channelResult?.success(identifyModel.hashMap)
                        }
                    }
                }
            }
        } else {
            if (requestCode == PHOTO_CHOICE_IDCARD) {
                // The picker returns its selection under this key, and only the first item is
                // uploaded.
                val list: List<ImageItem>? = data?.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<ImageItem>?
                if (!ListUtils.isEmpty(list)) {
                    ImageCompressionUtil.lubanCompressMaxByte(this, list!![0].imagePath!!, (1024 * 1024).toLong()) { file ->
                        showLoadingDialog("")
                        viewmodel.uploadIdCard(file, mIdCardSide).observe(this) {
                            dismissLoadingDialog()
                            if (it.isSuccess) {
                                val bitmap = ImageUtils.getBitmap(file)
                                it.result?.imageData = ImageUtils.bitmap2Bytes(bitmap)
                                channelResult?.success(it.result?.hashMap)
                            } else {
                                val identifyModel = IdCardIdentifyModel()
                                identifyModel.resState = false
                                identifyModel.message = it.e?.message
                                channelResult?.success(identifyModel.hashMap)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the dialog once and reuses it, updates the message on every call, and shows it only
     * if it is hidden, so repeated calls do not stack dialogs.
     */
    open fun showLoadingDialog(msg: String?) {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.getLoadingDialog(this)
        }
        if (mLoadingDialog != null) {
            mLoadingDialog?.setMessage(msg)
            if (!mLoadingDialog!!.isShowing) {
                mLoadingDialog?.show()
            }
        }
    }
}
