/*
 * Opens a WeChat mini program payment page built from server-supplied parameters, then shows a
 * confirmation dialog whose buttons decide whether the caller should retry. startPay stores the
 * listener and result map in singleton fields, and launchMiniProgram later reuses that result to
 * open the page again. isPayAgain exposes the dialog choice, and release drops the listener and
 * closes the dialog. Since the object is a singleton, each startPay overwrites the previous call's
 * listener and parameters.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity

import com.blankj.utilcode.util.GsonUtils
import com.renlatro.JPay
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.StringUtils
import com.garlanix.tg.teacher.utils.ToastUtil

import java.lang.ref.SoftReference

/**
 * Intro 微信小程序支付策略
 */
object WxMiniProgramStratege : PayStratege {
    var listener: JPay.JPayListener? = null
    var result: Map<*, *>? = null
    /**
     * Held softly so the dialog, which keeps the Activity, can be collected; dismissDialog copes
     * with the reference already being cleared.
     */
    var dialogRef: SoftReference<ComponentDialog>? = null
    var payAgain = false           // 是否需要重新支付

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        listener = lister
        this.result = result;
        // result must hold a "jpapp3pay" map; if it is absent, the listener gets a parameter error.
        val wxMinProgram: Map<*, *>? = result?.get("jpapp3pay") as Map<*, *>?;
        if (wxMinProgram == null) {
            listener?.onPayError(102, "参数异常")
            return
        }
        val ori_id: String = StringUtils.object2String(wxMinProgram!!.get("original_id"))
        // The whole jpapp3pay map, original_id included, is serialized to JSON and appended as the
        // rc_result query value of the page path.
        val path = "pages/payIndex/payIndex?rc_result=" + GsonUtils.toJson(wxMinProgram)
        val success: Boolean = RouteParseUtils.dispatchMinProgram(context,
            ori_id, path, 0);
        // On failure the user gets only a toast: no dialog appears and the listener is not called.
        if (!success) {
            ToastUtil.showLongToast("微信版本过低,请更新微信版本或使用其他方式支付")
            return;
        }

        val componentDialog = ComponentDialog(
            context,
            "请确认是否支付完成",
            "如果您已支付，请点击“我已支付”按钮",
            "重新支付", "我已支付"
        )
        componentDialog.setAutoCancel(false)
        // Both buttons report success to the listener; only payAgain differs, and "重新支付" sets it
        // true so isPayAgain tells the caller to retry.
        componentDialog.setIClickCancelListener {
            listener?.onPaySuccess()
            payAgain = true
        }
        componentDialog.setIClickConfirmListener {
            listener?.onPaySuccess()
            payAgain = false
        }
        dialogRef = SoftReference(componentDialog)
        // Reset before showing so a flag from an earlier dialog does not carry over.
        this.payAgain = false
        componentDialog.show()
    }

    override fun isPayAgain(): Boolean {
        return payAgain;
    }

    override fun dismissDialog() {
        // get() may return null once the soft reference is cleared; only a dialog that is still
        // showing is dismissed.
        dialogRef?.get()?.takeIf { it.isShowing }?.dismiss()
        dialogRef = null
    }

    override fun release() {
        listener = null
        dismissDialog()
    }

    var payResultTag: String? = "pay_result"

    const val REQUEST_CODE = 1001

    // 用上次的支付参数重新拉起小程序
    fun launchMiniProgram() {
        // Does nothing until startPay has stored a result, and dispatches with the application
        // context rather than an Activity.
        if (result == null) {
            return
        }
        val wxMinProgram: Map<*, *>? = result!!.get("jpapp3pay") as Map<*, *>?;
        val ori_id: String = StringUtils.object2String(wxMinProgram!!.get("original_id"))
        val path = "pages/payIndex/payIndex?rc_result=" + GsonUtils.toJson(wxMinProgram)
        val success: Boolean = RouteParseUtils.dispatchMinProgram(TeacherApplication.getContext(),
            ori_id, path, 0);
        if (!success) {
            ToastUtil.showLongToast("微信版本过低,请更新微信版本或使用其他方式支付")
            return;
        }
    }
}
