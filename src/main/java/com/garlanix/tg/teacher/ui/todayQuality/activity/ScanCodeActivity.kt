/*
 * Runs a camera QR scanner screen for scan-to-login. When a scanned link carries both authNumber
 * and suffix query parameters, it opens the Flutter "/loginScan" page with them, sets RESULT_OK
 * and closes. Any other code brings up a prompt whose confirm restarts scanning. Scanning starts
 * in onStart and stops in onStop, and onDestroy releases the scanner view. A button toggles the
 * flashlight and swaps its own icon.
 */
package com.garlanix.tg.teacher.ui.todayQuality.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.base.viewmodel.NoViewModel
import com.garlanix.tg.teacher.databinding.ActivityScanCodeBinding
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.StringUtils
import com.garlanix.tg.teacher.utils.ToastUtil

import timber.log.Timber

@Deprecated("")
class ScanCodeActivity : BaseBindingAct<NoViewModel, ActivityScanCodeBinding>() {
    val mZXingView: ZXingView by lazy { bindingView.zxingview }
    /**
     * Starts false, so the first tap always tries to turn the flashlight on; each tap sets the
     * icon to show the action the next tap will take.
     */
    private var isFlashOpen = false

    companion object {
        @JvmStatic
        fun startIntent(context: Context) {
            // This is an explicit intent with no extras, so the screen needs no input from the
            // caller.
            val intent = Intent()
            intent.setClass(context, ScanCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_code)
        setToolBar(
                bindingView.include.findViewById(R.id.toolbar) as Toolbar,
                "扫一扫"
        )

        bindingView.switchFlash.setOnClickListener {
            if (isFlashOpen) {
                mZXingView.closeFlashlight();
                bindingView.switchFlash.setImageResource(R.mipmap.ic_open_flash)
                isFlashOpen = false
            } else {
                mZXingView.openFlashlight();
                bindingView.switchFlash.setImageResource(R.mipmap.ic_close_flash)
                isFlashOpen = true
            }
        }


        // The scanner view reports results and camera failures to this delegate; brightness
        // changes are ignored.
        mZXingView.setDelegate(object : QRCodeView.Delegate {
            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
            }

            override fun onScanQRCodeOpenCameraError() {
                ToastUtil.showToast("打开相机出错")
            }

            // A null result does nothing: no navigation and no dialog.
            override fun onScanQRCodeSuccess(result: String?) {
                Timber.e("扫描结果=>：$result")
                if (result != null) {
                    var authNumber: String? = null
                    var suffix: String? = null
                    // Only results that pass RouteParseUtils.isHttpScheme are parsed as URIs. For
                    // any other text both values stay null and it falls through to the
                    // unsupported-type dialog. A missing query key also gives null from the map
                    // lookup.
                    if (RouteParseUtils.isHttpScheme(result)) {
                        val mutableMap =
                                RouteParseUtils.getQueryParams(Uri.parse(result))
                        authNumber = mutableMap["authNumber"]
                        suffix = mutableMap["suffix"]
                    }
                    // Both parameters must pass StringUtils.isNotNull; a link carrying only one of
                    // them is treated as unsupported.
                    if (StringUtils.isNotNull(suffix) && StringUtils.isNotNull(authNumber)) {
                        Timber.e("截取的字符串：$authNumber")

                        // 跳转 Flutter 扫码登录页面
                        JumpUtil.jumpFlutterWithParam(this@ScanCodeActivity,"/loginScan",hashMapOf(
                                "authNumber" to authNumber,
                                "suffix" to suffix
                        ))

                        // The camera is stopped before the result is set and the screen finishes.
                        // The return keeps the unsupported-code dialog from also appearing.
                        stopScan()
                        setResult(Activity.RESULT_OK)
                        finish()
                        return
                    }
                    // Reached for every non-null result without both parameters. Confirming calls
                    // startScan, which opens the camera and starts detection again for another
                    // try.
                    val dialog = ComponentDialog(
                            this@ScanCodeActivity,
                            "提示",
                            "不支持的二维码类型",
                            ""
                    )
                    dialog.setIClickConfirmListener { startScan() }
                    dialog.show()
                }

            }
        })
    }

    override fun onDestroy() {
        // The scanner view is released before the base class tears the activity down.
        mZXingView.onDestroy();
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart();
        startScan()
    }

    override fun onStop() {
        stopScan()
        super.onStop()
    }

    /**
     * Opens the camera first, then starts detection with the scan frame shown; stopScan undoes
     * these steps in reverse order.
     */
    fun startScan() {
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    fun stopScan() {
        mZXingView.stopSpotAndHiddenRect();
        mZXingView.stopCamera();
    }

}
