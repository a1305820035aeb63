/*
 * Opens a mini program through RouteParseUtils using a username and URL from
 * result["jtgWxApplet"], then shows a confirmation dialog whose buttons set what isPayAgain
 * reports. Missing parameters or a false return from the dispatch stop with a toast before any
 * dialog appears. All state lives on the singleton object and is replaced by each startPay.
 */
package com.garlanix.tg.teacher.ui.pay.stratege

import android.app.Activity
import com.renlatro.JPay
import com.garlanix.tg.parent.ui.pay.stratege.PayStratege
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import java.lang.ref.SoftReference

/**
 * 公司Mini源码支付. 即微信小程序方式
 */
object JtgMiniProgramStratege : PayStratege {
    var mDialog: SoftReference<ComponentDialog>? = null
    var mIsPayAgain: Boolean = false
    var mLister: JPay.JPayListener? = null
    var mResult: Map<*, *>? = null

    override fun startPay(
        context: Activity,
        result: Map<*, *>?,
        lister: JPay.JPayListener
    ) {
        // Listener and result are stored before validation, so they persist even when the method
        // returns early.
        mLister = lister
        mResult = result
        val jtgWxApplet: Map<*, *>? = result?.get("jtgWxApplet") as Map<*, *>?
        val appletUsername = jtgWxApplet?.get("wxAppletUsername")?.toString()
        val appletUrl = jtgWxApplet?.get("wxAppletUrl")?.toString()
        // A null value stops here; empty strings still pass through to the dispatch.
        if (appletUsername == null || appletUrl == null) {
            ToastUtil.showLongToast("支付参数错误")
            return
        }

        // Mini program type: 2 for the test server, 0 otherwise
        if (!RouteParseUtils.dispatchMinProgram(
                context,
                appletUsername,
                appletUrl,
                if (MySpUtils.isTestServer()) 2 else 0
            )
        ) {
            ToastUtil.showLongToast("微信版本过低,请更新微信版本或使用其他方式支付")
            return

        }

        val dialog = ComponentDialog(context, "请确认是否支付完成", "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
        dialog.setAutoCancel(false)
        // Both buttons call onPaySuccess; only the flag differs, true after 重新支付 and false after
        // 我已支付.
        dialog.setIClickCancelListener {
            mLister?.onPaySuccess()
            mIsPayAgain = true
        }
        dialog.setIClickConfirmListener {
            mLister?.onPaySuccess()
            mIsPayAgain = false
        }
        mDialog = SoftReference(dialog)
        mIsPayAgain = true
        dialog.show()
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

    fun payAgain() {}

}
