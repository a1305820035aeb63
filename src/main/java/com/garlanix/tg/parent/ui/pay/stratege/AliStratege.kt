/*
 * A singleton strategy for Alipay payments that holds the current listener, the last order map, a
 * soft reference to a confirmation dialog and a pay-again flag. startPay stores the listener and
 * map, then passes the aliPayApp value to startAliPay. startAliPay runs the SDK call on an IO
 * thread and reports the outcome on the main thread. Meanwhile it shows a dialog whose buttons set
 * payAgain. release drops the listener and closes the dialog.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.renlatro.JPay
import com.renlatro.alipay.PayResult
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import java.lang.ref.SoftReference
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

object AliStratege : PayStratege {
    /**
     * The soft reference can be cleared, so dismissDialog checks it before use and then nulls it.
     */
    var dialogRef: SoftReference<ComponentDialog>? = null

    var listener: JPay.JPayListener? = null

    var result: Map<*, *>? = null

    var payAgain = false

    const val PAY_ERROR_CODE = 1

    /*调起支付*/
    private fun startAliPay(orderInfo: String, activity: Activity) {
        Observable.create<Map<String, String>> { subscriber -> doPay(activity!!, orderInfo, subscriber) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultMap ->
                    val payResult = PayResult(resultMap)
                    Timber.e("支付结果:" + payResult.toString())
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // Status 9000 is reported as success and 6001 as cancel. Any other status,
                    // like a thrown error, becomes onPayError with PAY_ERROR_CODE.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        listener?.onPaySuccess()
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        listener?.onPayCancel()
                    } else {
                        listener?.onPayError(PAY_ERROR_CODE, "订单支付失败")
                    }
                }, { throwable ->
                    Timber.e("支付失败" + throwable.message)
                    listener?.onPayError(PAY_ERROR_CODE, "订单支付失败")
                })

        val dialog = ComponentDialog(activity, "请确认是否支付完成", "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
        dialog.setAutoCancel(false)
        // Both buttons report success to the listener and differ only in the flag: it is true
        // after the re-pay button and false after the confirm button, and isPayAgain returns it.
        dialog.setIClickCancelListener {
            listener?.onPaySuccess()
            payAgain = true
        }
        dialog.setIClickConfirmListener {
            listener?.onPaySuccess()
            payAgain = false
        }
        dialogRef = SoftReference(dialog)
        // The flag is reset before showing, so a value left from an earlier payment is not carried
        // over.
        payAgain = false
        dialog.show()
    }

    private fun doPay(context: Activity, orderInfo: String, subscriber: Subscriber<in Map<String, String>>) {
        val alipay = PayTask(context)
        subscriber.onNext(alipay.payV2(orderInfo, true))
    }

    override fun dismissDialog() {
        dialogRef?.get()?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialogRef = null
    }

    override fun isPayAgain(): Boolean = payAgain

    override fun release() {
        listener = null
        dismissDialog()
    }

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        this.listener = lister
        this.result = result
        // A null map, a map of another type, or a missing aliPayApp entry gives error code 7
        // instead of starting payment.
        val signStr = (result as? Map<String, Any>)?.get("aliPayApp")
        if (signStr != null) {
            startAliPay(signStr.toString(), context)
        } else {
            listener?.onPayError(7, "参数异常")
        }
    }
}
