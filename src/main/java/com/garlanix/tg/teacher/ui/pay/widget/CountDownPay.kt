/*
 * Shows the time left to pay on a TextView as minutes and seconds, refreshed once a second. The
 * view is held weakly, so ticks after it is gone change nothing, and finishing does nothing.
 */
package com.garlanix.tg.teacher.ui.pay.widget

import android.os.CountDownTimer
import android.widget.TextView

import java.lang.ref.WeakReference

class CountDownPay(tv: TextView, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    var weakReference: WeakReference<TextView>? = null

    init {
        weakReference = WeakReference(tv)
    }

    override fun onTick(millisUntilFinished: Long) {
        //这个在计时过程中，将总剩余毫秒数换成00:00这种格式，然后显示在TextView中
        weakReference?.get()?.text = "支付剩余时间${getMinuteSecond(millisUntilFinished)}"
    }

    /**
     * Example: 125999 ms gives 125 s, shown as 02:05. The modulo by 3600 drops whole hours, so
     * 3661000 ms shows 01:01.
     */
    fun getMinuteSecond(millis: Long): String? {
        val totalSeconds: Long = millis / 1000
        //获得总剩余秒数
        val seconds = totalSeconds % 3600 % 60
        //获得剩余秒数
        val minutes = totalSeconds % 3600 / 60
        //获得剩余的分钟数
        val time = String.format("%02d:%02d", minutes, seconds)
        return time
    }

    override fun onFinish() {
        //这个在结束计时后执行
    }
}
