package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import com.renlatro.JPay

/**
 * One way of paying an order: starts the payment from the server's pay parameters and keeps the
 * "did you pay?" dialog it shows.
 */
interface PayStratege {
    fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener)

    fun isPayAgain(): Boolean

    fun dismissDialog()

    fun release()
}
