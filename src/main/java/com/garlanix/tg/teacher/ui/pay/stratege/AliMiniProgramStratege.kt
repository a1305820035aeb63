/*
 * Opens a payment URL from result["jtgAlipayApplet"] in whatever app handles it, after checking
 * that some activity resolves an alipays scheme, then shows the same confirmation dialog as the
 * other strategies. When the entry is missing it reports an error to the listener and shows the
 * dialog only to dismiss it at once. State is kept on the singleton object, so listener, dialog
 * and flag are shared across calls and replaced by each startPay.
 */
package com.garlanix.tg.teacher.ui.pay.stratege

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.renlatro.JPay
import com.garlanix.tg.parent.ui.pay.stratege.PayStratege
import com.garlanix.tg.teacher.face.h5.CommonH5Activity
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import java.lang.ref.SoftReference
import timber.log.Timber

/**
 * 支付宝小程序方式支付. 后端开放跳转返回URL,前端依此URL拉起支付宝
 */
object AliMiniProgramStratege : PayStratege {
    /**支付宝失败返回*/
    const val PAY_ERROR = 1

    var mDialog: SoftReference<ComponentDialog>? = null
    var mIsPayAgain: Boolean = false
    var mLister: JPay.JPayListener? = null
    var mResult: Map<*, *>? = null


    override fun startPay(
        context: Activity,
        result: Map<*, *>?,
        lister: JPay.JPayListener
    ) {
        // Returns before storing the listener, so the previous listener and dialog stay in place.
        if (!checkAliPayInstalled(context)) {
            ToastUtils.showLong("请先下载安装支付宝")
            return
        }
        mLister = lister
        mResult = result

        val aliApplet = result?.get("jtgAlipayApplet")

        var isNativePayError = false

        if (aliApplet != null) {
            val aliAppletUrl = (aliApplet as Map<*, *>)["alipayAppletCompleteUrl"] as String?
            try {
                // If no activity can start the intent, the exception is caught and
                // CommonH5Activity is opened instead.
                context.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(aliAppletUrl)), 111)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("没有匹配的APP，请下载安装")
                context.startActivity(CommonH5Activity.getIntent(context))
            }
        } else {
            isNativePayError = true
            mLister?.onPayError(7, "参数异常")
        }

        val dialog = ComponentDialog(context, "请确认是否支付完成", "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
        dialog.setAutoCancel(false)
        dialog.setIClickCancelListener {
            mLister?.onPaySuccess()
            mIsPayAgain = true
        }
        dialog.setIClickConfirmListener {
            mLister?.onPaySuccess()
            mIsPayAgain = false
        }
        mDialog = SoftReference(dialog)
        // isPayAgain stays true until 我已支付 is pressed, including on the error path.
        mIsPayAgain = true
        dialog.show()

        if (isNativePayError) {
            // Close the dialog but keep the reference
            if (mDialog?.get()?.isShowing == true) {
                mDialog?.get()?.dismiss()
            }
        }

    }

    override fun isPayAgain(): Boolean {
        return mIsPayAgain
    }

    override fun release() {
        mLister = null
        dismissDialog()
    }

    override fun dismissDialog() {
        if (mDialog?.get()?.isShowing == true) {
            mDialog?.get()?.dismiss()
        }
        mDialog = null
    }

    /**
     * 检查支付宝是否安装
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        // resolveActivity returns null when no installed activity handles this URI, which is read
        // as not installed.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }


}
