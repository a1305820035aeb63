/*
 * Validates a bank-card form and runs a two-step server flow. sendVerifyCode posts the card
 * details and stores the returned Verify in mVerify; saveBankCard then posts that Verify's id with
 * the entered code to bind the card. Both steps first run check, which stops at the first empty
 * required field. Each request shows a loading dialog, then reports its outcome to the view by
 * toast and listener.
 */
package com.garlanix.tg.teacher.ui.pay.presenter

import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.RxPresenter
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.pay.api.BankCardApi
import com.garlanix.tg.teacher.ui.pay.contract.BankCardAddContract
import com.garlanix.tg.teacher.ui.pay.model.Bank
import com.garlanix.tg.teacher.ui.pay.model.Verify
import com.garlanix.tg.teacher.utils.ToastUtil

import java.util.Objects

class BankCardAddPresenter(val api: BankCardApi = ServiceGenerager.createBankCardApi()) : RxPresenter<BankCardAddContract.View>(), BankCardAddContract.Presenter {
    /**
     * Set only by a successful sendVerifyCode. saveBankCard will not run while it is null, and
     * each later send passes its id back, so the first send carries a null id.
     */
    var mVerify: Verify? = null

    /**
     * Checks fields in a fixed order and returns false at the first failing one, so a call shows
     * at most one toast. When isShowToast is false, it validates silently. For example, bankType 1
     * with an empty cardValid passes, but bankType 2 with the same input fails at the expiry step.
     */
    override fun check(bank: Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String, isCode: Boolean, isShowToast: Boolean): Boolean {
        // A null bank returns false here, before any field is checked or any toast
        // is shown.
        if (bank == null) {
            return false
        }
        if (name.isEmpty()) {
            if (isShowToast) {
                mView.showToast("请输入姓名")
            }
            return false
        }
        if (cert.isEmpty()) {
            if (isShowToast) {
                mView.showToast("请选择证件类型")
            }
            return false
        }
        if (certNumb.isEmpty()) {
            if (isShowToast) {
                mView.showToast("请输入证件号")
            }
            return false
        }
        if (bankNumb.isEmpty()) {
            if (isShowToast) {
                mView.showToast("请输入卡号")
            }
            return false
        }
        // only credit cards need an expiration date
        if (bankType == 2 && cardValid.isEmpty()) {
            if (isShowToast) {
                mView.showToast("请选择信用卡有效期")
            }
            return false
        }
        if (phone.isEmpty()) {
            if (isShowToast) {
                mView.showToast("请输入手机号码")
            }
            return false
        }
        // The code is required only when isCode is true, so a caller can validate the form before
        // any code has been sent.
        if (isCode && verify.isEmpty()) {
            if (isShowToast) {
                mView.showToast("请输入验证码")
            }
            return false
        }

        return true
    }

    override fun saveBankCard(bank: Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String) {
        // The eleventh argument is isCode, so here the verification code must be filled in;
        // isShowToast keeps its default.
        if (check(bank, bankType, name, cert, certNumb, bankNumb, cardValid, cvv, phone, verify, true)) {
            // Binding needs the id returned by an earlier successful send.
            if (mVerify == null) {
                ToastUtil.showLongToast("请发送验证码")
                return
            }
            // Only the Verify id and the entered code are posted; the card fields went out with
            // the SMS request.
            val map = HashMap<String, Any?>()
            map["id"] = mVerify?.id
            map["code"] = verify
            val body = generalRequestBody(map)
            mView.showLoadingDialog("")
            val subscription = api.bindBankCard(body!!)
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(object : HttpSubscribe<Result<Any>>() {
                        override fun onSucceed(response: Result<Any>?) {
                            mView.dismissLoadingDialog()
                            mView.showToast("绑定成功")
                            mView.onBindListener(true)
                        }

                        // Shows the server's message when there is one, or a fixed fallback, and
                        // tells the view the bind failed.
                        override fun onFailed(e: Throwable?) {
                            mView.dismissLoadingDialog()
                            mView.showToast(e?.message ?: "绑定失败")
                            mView.onBindListener(false)
                        }

                    })

            addSubscribe(subscription)
        }
    }

    override fun sendVerifyCode(bank: Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String) {
        if (check(bank, bankType, name, cert, certNumb, bankNumb, cardValid, cvv, phone, verify)) {
            val map = HashMap<String, Any?>()
            // This is null on the first send; on a resend it carries the id from the previous
            // successful send.
            map["id"] = mVerify?.id
            map["bankType"] = bankType
            // bank is non-null after check, but its id may still be null; in that case the field
            // is sent as an empty string.
            map["bankId"] = bank?.id?.toString() ?: ""
            map["idType"] = cert
            map["idNo"] = certNumb
            map["accountName"] = name
            map["accountNo"] = bankNumb
            map["accountPhone"] = phone
            // Expiry and CVV are added only for bankType 2, so other card types send neither key.
            if(bankType == 2) {
                map["cardExpirationDate"] = cardValid
                map["cardCvvCode"] = cvv
            }
            val body = generalRequestBody(map)
            mView.showLoadingDialog("")
            val subscription = api.saveSendSms(body!!)
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(object : HttpSubscribe<Result<Verify>>() {
                        override fun onSucceed(response: Result<Verify>) {
                            mView.dismissLoadingDialog()
                            mView.showToast("发送成功")
                            mVerify = response.result
                            mView.onSendListener(true)
                        }

                        override fun onFailed(e: Throwable?) {
                            mView.dismissLoadingDialog()
                            mView.showToast(e?.message ?: "发送失败")
                            mView.onSendListener(false)
                        }

                    })

            addSubscribe(subscription)
        }
    }
}
