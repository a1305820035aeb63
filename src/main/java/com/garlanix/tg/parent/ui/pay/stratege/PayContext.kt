/*
 * Forwards each call unchanged to the PayStratege passed at construction, such as AliStratege, so
 * the payment method depends only on that object.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import com.renlatro.JPay

class PayContext(val payStratege: PayStratege) {
    fun dismissDialog() {
        payStratege.dismissDialog()
    }

    fun isPayAgain(): Boolean = payStratege.isPayAgain()


    fun release() {
        payStratege.release()
    }


    fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        payStratege.startPay(context, result, lister)
    }
}
