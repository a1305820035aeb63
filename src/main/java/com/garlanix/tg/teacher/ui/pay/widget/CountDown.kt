/*
 * Runs a countdown on a TextView used as a resend button: construction greys its text, each tick
 * shows whole seconds left, and finishing restores the resend label, clickability and blue colour.
 * The view is held weakly, and a tick that finds it gone cancels the timer.
 */
package com.garlanix.tg.teacher.ui.pay.widget

import android.os.CountDownTimer
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.teacher.R

import java.lang.ref.WeakReference

class CountDown(btn: TextView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    val ref: WeakReference<TextView>

    init {
        this.ref = WeakReference<TextView>(btn)
        btn.setTextColor(ColorUtils.getColor(R.color.color_ddd))
    }

    override fun onFinish() {
        ref.get()?.text = "重发验证码"
        ref.get()?.isClickable = true
        ref.get()?.setTextColor(ColorUtils.getColor(R.color.color_0064F4))
    }

    override fun onTick(count: Long) {
        if (ref.get() == null) {
            cancel()
        }
        if (ref.get() == null) {
            return
        }
        // Integer division truncates, so 59999 ms left shows 59.
        ref.get()?.text = "${count / 1000}秒后重发"
    }

}
