/*
 * Shows the outcome of a payment. initEventAndData reads an OrderPayStatus serialized into the
 * host activity's intent under "key_pay_result", binds the views, fills the price and pay-type
 * labels and wires two buttons. Each button first asks RouteParseUtils for an intent built from a
 * URL carried by the status, and falls back to a fixed screen when none comes back.
 */
package com.garlanix.tg.teacher.ui.pay.fragment

import android.widget.TextView
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.base.viewmodel.NoViewModel
import com.garlanix.tg.teacher.common.widget.ScaleRelativeLayout
import com.garlanix.tg.teacher.databinding.FragmentPayResultBinding
import com.garlanix.tg.teacher.main.activity.MainActivity
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.RouteParseUtils

class PayResultFragment : BaseBindingFragment<NoViewModel, FragmentPayResultBinding>() {

    private val layoutId: Int = R.layout.fragment_pay_result

    /**
     * Null until initEventAndData reads it from the activity intent, and it stays null when that
     * extra is absent.
     */
    private var mPayStatus: OrderPayStatus? = null

    lateinit var tvPrice: TextView

    lateinit var tvType: TextView

    lateinit var btnOrder: TextView

    lateinit var btnHome: TextView

    lateinit var rlBanner: ScaleRelativeLayout

    private fun initView() {
        // requireView throws until the fragment's view exists. Each !! fails fast when an id is
        // missing from the layout.
        requireView().run {
            tvPrice = findViewById(R.id.tv_price)!!
            tvType = findViewById(R.id.tv_type)!!
            btnOrder = findViewById(R.id.btn_order)!!
            btnHome = findViewById(R.id.btn_home)!!
            rlBanner = findViewById(R.id.rl_banner)!!
            btnOrder.setOnClickListener {
                val targetIntent = RouteParseUtils.getTargetIntent(
                    this@PayResultFragment.context,
                    mPayStatus?.appActionOrderUrl
                )
                // The order-detail fallback dereferences mPayStatus with !!, so a click with no
                // status and no route intent throws.
                targetIntent?.run { startActivity(targetIntent) } ?: run {
                    JumpUtil.jumpOrderDetail(
                        requireContext(),
                        mPayStatus!!.orderNo
                    )
                }
            }
            btnHome.setOnClickListener {
                val targetIntent = RouteParseUtils.getTargetIntent(
                    this@PayResultFragment.context,
                    mPayStatus?.appActionHomeUrl
                )
                targetIntent?.run { startActivity(targetIntent) } ?: run {
                    // When no home route resolves, this opens the main activity instead.
                    startActivity(MainActivity.getIntent(this@PayResultFragment.context))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            PayResultFragment().apply {
            }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initEventAndData() {
        activity?.intent?.run {
            mPayStatus = this.getSerializableExtra("key_pay_result") as OrderPayStatus?
        }
        // initView must run before the label assignments below, because they touch lateinit views
        // that it assigns. A null status sets null text, which shows the labels empty.
        initView()

        tvPrice.text = mPayStatus?.amount
        tvType.text = mPayStatus?.payTypeStr
    }

    override fun load() {
    }

}
