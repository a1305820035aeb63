package com.garlanix.tg.teacher.ui.pay.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.pay.adapter.AdapterBalance
import com.garlanix.tg.teacher.ui.pay.adapter.PayMethodAdapter
import com.garlanix.tg.teacher.ui.pay.dialog.BalanceDeductionDialog
import com.garlanix.tg.teacher.ui.pay.model.BankAccountModel
import com.garlanix.tg.teacher.ui.pay.model.BindCardEvent
import com.garlanix.tg.teacher.ui.pay.model.ChannelModel
import com.garlanix.tg.teacher.ui.pay.model.PaymentMethodModel
import com.garlanix.tg.teacher.ui.pay.widget.CountDownPay
import com.garlanix.tg.teacher.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 支付订单: amount and time left, the balance that is deducted, the pay channels and the bound bank
 * cards; 支付 pays with the selected one.
 */
class PayMoneyNewActivity : BasePayMoneyAct() {
    private val mChannelList = ArrayList<ChannelModel>()
    private val mPayMethodAdapter by lazy { PayMethodAdapter(mChannelList) }
    private val mAdapterBalance by lazy(AdapterBalanceProvider)
    private var mCountDown: CountDownPay? = null
    private var mSelectBankCard: BankAccountModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_money_new)
        if (mOrderId.isEmpty()) {
            ToastUtil.showLongToast("订单不存在")
            finish()
            return
        }
        EventBus.getDefault().register(this)
        setToolBar(bindingView.toolbar, "支付订单")
        initView()
        loadChannelList()
    }

    private fun initView() {
        bindingView.listBankCard.layoutManager = LinearLayoutManager(this)
        bindingView.listBankCard.adapter = mPayMethodAdapter
        mPayMethodAdapter.setOnItemClickListener { _, _, position ->
            mSelectBankCard = null
            for (channel in mChannelList) {
                channel.bankAccountList?.forEach { it.isSelect = false }
                channel.isSelect = false
            }
            mChannelList[position].isSelect = true
            mPayMethodAdapter.notifyDataSetChanged()
        }
        mPayMethodAdapter.setSelectListener { index, channel ->
            mSelectBankCard = channel.bankAccountList[index]
        }
        bindingView.rvBalanceDesc.layoutManager = LinearLayoutManager(this)
        bindingView.rvBalanceDesc.adapter = mAdapterBalance
        bindingView.tvExpand.setOnClickListener {
            val show = bindingView.rvBalanceDesc.visibility != View.VISIBLE
            bindingView.rvBalanceDesc.visibility = if (show) View.VISIBLE else View.GONE
            bindingView.tvExpand.text = if (show) "收起" else "展开"
        }
        bindingView.ivShowBalance.setOnClickListener {
            val model = mPaymentMethodModel ?: return@setOnClickListener
            val dialog = BalanceDeductionDialog(this)
            dialog.setShowData(
                model.balanceDeductionConfigTitle, model.balanceDeductionConfigContent,
                model.balanceDeductionConfigTotalBalance, model.balanceDeductionConfigShowPriceFLag == "1"
            )
            dialog.setCallback(object : BalanceDeductionDialog.Callback {
                override fun callback() {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
        bindingView.btnPay.setOnClickListener { pay() }
    }

    private fun loadChannelList() {
        showLoadingDialog("")
        viewModel.getChannelList(mOrderId, mPayType).observe(this) {
            dismissLoadingDialog()
            val model = it.result
            if (it.isSuccess && model != null) showPaymentMethod(model)
        }
    }

    private fun showPaymentMethod(model: PaymentMethodModel) {
        mPaymentMethodModel = model
        bindingView.tvPrice.text = model.orderAmount.toString()
        bindingView.tvMoneyTotal.text = "¥${model.orderAmount}"
        bindingView.tvPayActually.text = "¥${model.payActually()}"
        mCountDown?.cancel()
        mCountDown = CountDownPay(bindingView.tvCountDown, model.leftSeconds * 1000L)
        mCountDown?.start()

        val deduction = model.deductionAmount()
        bindingView.llBalance.visibility =
            if (model.showBalanceDeductionFrameFlag == "1" || deduction > 0) View.VISIBLE else View.GONE
        bindingView.tvBalance.text = "-¥$deduction"
        mAdapterBalance.setList(model.deductionDetail)

        mSelectBankCard = null
        mPayMethodAdapter.updateData(mChannelList, model)
        mChannelList.forEachIndexed { i, channel ->
            channel.bg_type = when {
                mChannelList.size == 1 -> ChannelModel.BG_TYPE_ONLY_ONE
                i == 0 -> ChannelModel.BG_TYPE_TOP
                i == mChannelList.size - 1 -> ChannelModel.BG_TYPE_BOTTOM
                else -> ChannelModel.BG_TYPE_CENTER
            }
        }
        mChannelList.firstOrNull { it.type != PayMethodAdapter.TYPE_HJ_BANK }?.isSelect = true
        mPayMethodAdapter.notifyDataSetChanged()
        if (mChannelList.isEmpty()) {
            ToastUtil.showLongToast("暂无可用的支付方式")
        }
    }

    private fun pay() {
        val model = mPaymentMethodModel ?: return
        val card = mSelectBankCard
        val channel = mChannelList.firstOrNull { it.isSelect }
        when {
            card != null -> payWithBankCard(card)
            channel != null -> payWithChannel(channel)
            model.payActually() <= 0 && mChannelList.isNotEmpty() -> payWithChannel(mChannelList[0])
            else -> ToastUtil.showLongToast("请选择支付方式")
        }
    }

    /** A card bound on the bank card pages shows up in the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BindCardEvent) {
        loadChannelList()
    }

    override fun onDestroy() {
        mCountDown?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
