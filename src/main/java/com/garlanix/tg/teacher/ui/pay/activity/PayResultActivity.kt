/*
 * Hosts PayResultFragment to show a payment outcome, with the OrderPayStatus passed as a single
 * intent extra built by getIntent.
 */
package com.garlanix.tg.teacher.ui.pay.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity
import com.garlanix.tg.teacher.ui.pay.fragment.PayResultFragment
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus

class PayResultActivity : SingleFragmentActivity() {
    companion object Instance {
        const val KEY_PAY_RESULT = "key_pay_result"
        fun getIntent(ctx: Context, orderPayStatus: OrderPayStatus): Intent {
            return Intent(ctx, PayResultActivity::class.java).apply {
                // The object is stored directly, so OrderPayStatus must match a putExtra overload
                // such as Parcelable or Serializable.
                putExtra(KEY_PAY_RESULT, orderPayStatus)
            }
        }
    }

    /**
     * White status and navigation bars with dark status-bar icons keep the bar text readable.
     */
    fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init()
    }

    override fun onCreateFragment(): Fragment {
        return PayResultFragment.newInstance()
    }

    private var lastClickTime = 0L
    val MIN_CLICK_DELAY_TIME = 4000

    // 屏蔽返回键
    override fun onBackPressed() {
    }
}
