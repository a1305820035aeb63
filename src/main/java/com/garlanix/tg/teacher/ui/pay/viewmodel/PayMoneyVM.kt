/*
 * Supports an order-payment flow. It loads bound bank cards, fetches payment channels with
 * deduction info, requests pay parameters, checks pay status, and runs a bank-card payment that an
 * SMS code confirms. Each method returns its own new MutableLiveData, which is filled later. Some
 * are filled by Rx calls through RxUtil and HttpSubscribe. Others are filled by coroutines in
 * viewModelScope that call the lazily built MainRepository. Failures show a toast in the Rx paths.
 * Failure values differ by method: one posts nothing, one posts the error, and others post a bare
 * false.
 */
package com.garlanix.tg.teacher.ui.pay.viewmodel

import android.app.Application
import android.content.DialogInterface

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.ui.pay.model.BankAccountModel
import com.garlanix.tg.teacher.ui.pay.model.BankCard
import com.garlanix.tg.teacher.ui.pay.model.MultiplePager
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus
import com.garlanix.tg.teacher.ui.pay.model.PaymentMethodModel
import com.garlanix.tg.teacher.ui.pay.model.UnionPayOrder
import com.garlanix.tg.teacher.utils.ToastUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayMoneyVM(application: Application) : BaseViewModel(application) {
    /**
     * The repository is built on first access. Only getPayParams and getPayStatus use it.
     */
    val repository: MainRepository by lazy {
        MainRepository()
    }

    /**
     * 获取绑定的银行卡列表
     */
    fun getBankCardList(): MutableLiveData<ComponentResponseBean<ArrayList<BankCard>>> {
        val data = MutableLiveData<ComponentResponseBean<ArrayList<BankCard>>>()

        // Only one page is requested, page 0 with up to 100 entries. No further pages are fetched.
        ServiceGenerager.createBankCardApi().bankCardList(page = 0, pageSize = 100)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<MultiplePager<BankCard>>>() {
                // Nothing is posted on failure, so observers of this call never get a value.
                override fun onFailed(e: Throwable?) {
                    val message = e?.message ?: "获取绑定的银行卡失败"
                    ToastUtil.showLongToast(message)
                }

                override fun onSucceed(response: Result<MultiplePager<BankCard>>?) {
                    // A null response or list becomes an empty list, so a success always carries a
                    // non-null list.
                    val list = response?.result?.list ?: ArrayList()
                    data.value = ComponentResponseBean(true, result = list)
                }
            })

        return data
    }

    /**
     * 获取支付方式及还金豆抵扣
     * @param orderId String
     * @return MutableLiveData<ComponentResponseBean<PaymentMethodModel>>
     */
    fun getChannelList(orderId: String,payType: String): MutableLiveData<ComponentResponseBean<PaymentMethodModel>> {
        val data = MutableLiveData<ComponentResponseBean<PaymentMethodModel>>()
        val observable = ServiceGenerager.createBankCardApi().getChannelList(orderId, payType)
        observable
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<PaymentMethodModel>>() {
                override fun onFailed(e: Throwable?) {
                    // The failure value carries the Throwable and no result.
                    data.value = ComponentResponseBean(false, e = e)
                    val message = e?.message ?: "获取支付方式失败"
                    ToastUtil.showLongToast(message)
                }

                override fun onSucceed(response: Result<PaymentMethodModel>?) {
                    data.value = ComponentResponseBean(true, result = response?.result)
                }
            })
        return data
    }

    fun getPayParams(
        orderId: String,
        channelId: Int,
        payType: Int,
        paymentMethodModel: PaymentMethodModel?
    ): MutableLiveData<ComponentResponseBean<Map<*, *>>> {
        val data = MutableLiveData<ComponentResponseBean<Map<*, *>>>()
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        params["channelId"] = channelId
        params["payType"] = payType
        // Deduction fields are sent only when a model is given and its deductionAmount() is above
        // zero. For example, an amount of 0 sends just orderId, channelId and payType.
        if (paymentMethodModel != null) {
            val deductionAmount = paymentMethodModel.deductionAmount()
            if (deductionAmount > 0) {
                // The amount is sent as its string form. A missing deductionDetail is sent as an
                // empty list.
                params["totalDeductionAmount"] = deductionAmount.toString()
                params["deductionDetail"] = paymentMethodModel.deductionDetail ?: emptyList<Any>()
            }
        }

        // The job is tied to the ViewModel's lifetime. If the ViewModel is cleared before the
        // repository returns, data never receives a value.
        viewModelScope.launch {
            val body = generalRequestBody(params)
            val payParams = repository.getPayParams(body)
            // Whatever the repository returns is posted as is, whether success or failure.
            data.value = payParams
        }
        return data
    }

    fun getPayStatus(payOrderId: String?): MutableLiveData<ComponentResponseBean<OrderPayStatus>> {
        val data = MutableLiveData<ComponentResponseBean<OrderPayStatus>>()

        viewModelScope.launch {
            // The query runs once, 2000 ms after the call. Checking again means calling this
            // method again.
            delay(2000)
            val payStatus = repository.getPayStatus(payOrderId)
            data.value = payStatus
        }
        return data
    }

    /**
     * 银联支付
     * @param bankCard BankAccountModel 银行卡
     * @param orderId String 订单id
     * @return MutableLiveData<ComponentResponseBean<UnionPayOrder>>
     */
    fun unionPay(
        bankCard: BankAccountModel,
        orderId: String
    ): MutableLiveData<ComponentResponseBean<UnionPayOrder>> {
        val data = MutableLiveData<ComponentResponseBean<UnionPayOrder>>()
        val api = ServiceGenerager.createBankCardApi()
        // The order is charged to the card identified by bankCard.id.
        api.pay(orderId, bankCard.id)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<UnionPayOrder>>() {
                override fun onFailed(e: Throwable?) {
                    val message = e?.message ?: "验证码发送失败"
                    ToastUtil.showLongToast(message)
                    // Failure posts false with neither a result nor the error, so observers cannot
                    // read the cause from the value.
                    data.value = ComponentResponseBean(false, null, null)
                }

                override fun onSucceed(response: Result<UnionPayOrder>?) {
                    val result = response!!.result
                    data.value = ComponentResponseBean(true, result = result)
                }
            })
        return data
    }

    /**
     * 确认支付银联
     */
    fun unionPayCheckCode(
        dialog: DialogInterface,
        code: String,
        payOrderId: Int
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // An empty or null code posts false at once and sends no request.
        if (StringUtils.isEmpty(code)) {
            data.value = false
            ToastUtil.showLongToast("请输入验证码")
            return data
        }
        ServiceGenerager.createBankCardApi()
            .verifySmsCode(code, payOrderId)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<Any>>() {
                override fun onFailed(e: Throwable?) {
                    val message = e?.message ?: "支付失败"
                    ToastUtil.showLongToast(message)
                    data.value = false
                }

                override fun onSucceed(response: Result<Any>?) {
                    // The dialog is dismissed only on success, so after a failure it stays open
                    // for another code.
                    dialog.dismiss()
                    ToastUtil.showLongToast("订单已支付")
                    data.value = true
                }

            })

        return data
    }
}
