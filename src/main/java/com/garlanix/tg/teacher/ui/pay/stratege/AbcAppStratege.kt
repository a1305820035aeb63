/*
 * Starts a payment in the app handled by BankABCCaller with a token taken from result["abcpay"],
 * then shows a confirmation dialog whose two buttons decide what isPayAgain reports. Being an
 * object, it keeps one listener, dialog and flag for every caller, so each new startPay replaces
 * the previous ones; release drops the listener and closes the dialog.
 */
package com.garlanix.tg.teacher.ui.pay.stratege

import android.app.Activity
import com.example.caller.BankABCCaller
import com.renlatro.JPay
import com.garlanix.tg.parent.ui.pay.stratege.PayStratege
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.utils.ToastUtil
import java.lang.ref.SoftReference

/**
 * 农行APP支付
 */
object AbcAppStratege : PayStratege {
    /**
     * Held softly, so the dialog may be collected under memory pressure; dismissDialog then finds
     * null and only clears the field.
     */
    var mDialog: SoftReference<ComponentDialog>? = null
    var mIsPayAgain: Boolean = false
    var mLister: JPay.JPayListener? = null
    var mResult: Map<*, *>? = null

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        mLister = lister
        mResult = result
        // A missing entry gives a null token; a value that is not a Map throws ClassCastException.
        val payInfo = result?.get("abcpay") as Map<*, *>?
        val token = payInfo?.get("token")?.toString()
        if (token.isNullOrEmpty()) {
            ToastUtil.showLongToast("参数异常")
            return
        }
        if (!BankABCCaller.isBankABCAvaiable(context)) {
            ToastUtil.showLongToast("未安装APP或者APP版本过低")
            return
        }
        BankABCCaller.startBankABC(
            context,
            "com.garlanix.tg.parent",
            "com.garlanix.tg.teacher.ui.pay.activity.PayMoneyNewActivity",
            "pay",
            token
        )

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

}
