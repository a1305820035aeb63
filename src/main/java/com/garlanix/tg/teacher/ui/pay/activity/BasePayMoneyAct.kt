package com.garlanix.tg.teacher.ui.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.garlanix.tg.parent.ui.pay.stratege.AliStratege
import com.garlanix.tg.parent.ui.pay.stratege.PayContext
import com.garlanix.tg.parent.ui.pay.stratege.PayStratege
import com.garlanix.tg.parent.ui.pay.stratege.WxMiniProgramStratege
import com.garlanix.tg.parent.ui.pay.stratege.WxStratege
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivityPayMoneyNewBinding
import com.garlanix.tg.teacher.ui.pay.adapter.PayMethodAdapter
import com.garlanix.tg.teacher.ui.pay.model.BankAccountModel
import com.garlanix.tg.teacher.ui.pay.model.ChannelModel
import com.garlanix.tg.teacher.ui.pay.model.PaymentMethodModel
import com.garlanix.tg.teacher.ui.pay.presenter.PayMoneyNewPresenter
import com.garlanix.tg.teacher.ui.pay.stratege.AbcAppStratege
import com.garlanix.tg.teacher.ui.pay.stratege.AliMiniProgramStratege
import com.garlanix.tg.teacher.ui.pay.stratege.JtgMiniProgramStratege
import com.garlanix.tg.teacher.ui.pay.viewmodel.PayMoneyVM
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.renlatro.JPay

/**
 * Paying one order: runs the chosen channel's pay strategy or the bank card SMS payment, then
 * asks the server for the pay status until it is final or MAX_REQUEST_TIME has passed. Only a
 * paid order leaves for the result page.
 */
abstract class BasePayMoneyAct : BaseBindingAct<PayMoneyVM, ActivityPayMoneyNewBinding>(), JPay.JPayListener {
    companion object {
        /** Extra with the mini program's pay result (WXEntryActivity). */
        val PAY_RESULT = "pay_result"
        const val ORDER_ID = "str_orderId"
        const val PAY_TYPE = "pay_type"
        /** Extras of the RESULT_OK result, as BrowerX5Activity reads them (request code 4641). */
        const val PAY_STATUS = "str_pay_result"
        private const val PAY_STATUS_PAYING = 0
        private const val PAY_STATUS_SUCCESS = 1

        @JvmStatic
        fun getIntent(context: Context, orderId: String, payType: String?): Intent {
            return Intent(context, PayMoneyNewActivity::class.java)
                .putExtra(ORDER_ID, orderId)
                .putExtra(PAY_TYPE, payType)
        }
    }

    protected var mOrderId: String = ""
    protected var mPayType: String = ""
    protected var mPaymentMethodModel: PaymentMethodModel? = null
    private var mPayContext: PayContext? = null
    private var mPayOrderId: String? = null
    private var mStartTimeStamp = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOrderId = intent.getStringExtra(ORDER_ID) ?: ""
        mPayType = intent.getStringExtra(PAY_TYPE) ?: ""
    }

    /** The WeChat mini program or the bank app returns here (single task): ask the server. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (mPayOrderId != null) {
            mPayContext?.dismissDialog()
            checkPayStatus()
        }
    }

    private fun getStratege(type: Int): PayStratege? = when (type) {
        PayMethodAdapter.TYPE_WX -> WxStratege
        PayMethodAdapter.TYPE_ALI -> AliStratege
        PayMethodAdapter.TYPE_HJ_MINIPROGRAM -> WxMiniProgramStratege
        PayMethodAdapter.TYPE_HJ_ALI_H5, PayMethodAdapter.TYPE_APPLET_ALIPAY -> AliMiniProgramStratege
        PayMethodAdapter.TYPE_JTG_MINIPROGRAM -> JtgMiniProgramStratege
        PayMethodAdapter.TYPE_ABC -> AbcAppStratege
        else -> null
    }

    /** Pays through the pay channel's SDK; an order the balance fully covers needs no SDK. */
    protected fun payWithChannel(channel: ChannelModel) {
        val model = mPaymentMethodModel ?: return
        val stratege = getStratege(channel.type)
        if (stratege == null && model.payActually() > 0) {
            ToastUtil.showLongToast("暂不支持该支付方式")
            return
        }
        showLoadingDialog("")
        viewModel.getPayParams(mOrderId, channel.channelId, model.payType, model).observe(this) {
            dismissLoadingDialog()
            val params = it.result
            if (!it.isSuccess || params == null) {
                ToastUtil.showLongToast(it.e?.message ?: "获取支付参数失败")
                return@observe
            }
            mPayOrderId = params["payOrderId"]?.toString()
            if (model.payActually() <= 0 || stratege == null) {
                checkPayStatus()
                return@observe
            }
            MySpUtils.setPayType(channel.type)
            mPayContext?.release()
            mPayContext = PayContext(stratege)
            mPayContext?.startPay(this, params, this)
        }
    }

    /** Pays with a bound bank card: the bank sends an SMS code that confirms the payment. */
    protected fun payWithBankCard(bankCard: BankAccountModel) {
        showLoadingDialog("")
        viewModel.unionPay(bankCard, mOrderId).observe(this) { order ->
            dismissLoadingDialog()
            val result = order.result
            if (!order.isSuccess || result == null) return@observe
            mPayOrderId = result.payOrderId.toString()
            val input = EditText(this)
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.hint = "请输入尾号${bankCard.accountPhoneLast}手机收到的验证码"
            val dialog = AlertDialog.Builder(this)
                .setTitle("短信验证")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认支付", null)
                .create()
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    viewModel.unionPayCheckCode(dialog, input.text.toString(), result.payOrderId).observe(this) { ok ->
                        if (ok) checkPayStatus()
                    }
                }
            }
            dialog.show()
        }
    }

    /** Asks the server for the pay status, again while it is still paying. */
    protected fun checkPayStatus() {
        val payOrderId = mPayOrderId ?: return
        mStartTimeStamp = System.currentTimeMillis()
        showLoadingDialog("")
        queryPayStatus(payOrderId)
    }

    private fun queryPayStatus(payOrderId: String) {
        viewModel.getPayStatus(payOrderId).observe(this) {
            val status = it.result
            if (it.isSuccess && status != null && status.payStatus == PAY_STATUS_PAYING
                && System.currentTimeMillis() - mStartTimeStamp < PayMoneyNewPresenter.MAX_REQUEST_TIME) {
                queryPayStatus(payOrderId)
                return@observe
            }
            dismissLoadingDialog()
            if (!it.isSuccess || status == null) {
                ToastUtil.showLongToast(it.e?.message ?: "查询支付结果失败")
                return@observe
            }
            if (status.payStatus == PAY_STATUS_SUCCESS) {
                setResult(RESULT_OK, Intent().putExtra(ORDER_ID, mOrderId).putExtra(PAY_STATUS, status.payStatus))
                startActivity(PayResultActivity.getIntent(this, status))
                finish()
            } else {
                ToastUtil.showLongToast("订单未支付")
            }
        }
    }

    override fun onPaySuccess() {
        // Both buttons of the strategy's "did you pay?" dialog end here, and the strategy sets
        // its pay-again flag only after this call, so it is read once the click is done.
        window.decorView.post {
            if (mPayContext?.isPayAgain() == true) {
                mPayContext?.dismissDialog()
            } else {
                checkPayStatus()
            }
        }
    }

    override fun onPayCancel() {
        ToastUtil.showLongToast("支付已取消")
    }

    override fun onPayError(error_code: Int, message: String?) {
        mPayContext?.dismissDialog()
        ToastUtil.showLongToast(message ?: "支付失败")
    }

    override fun onDestroy() {
        mPayContext?.release()
        super.onDestroy()
    }
}
