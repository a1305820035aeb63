/*
 * Loads payment ads and reports every outcome through the view's single getAdListSuccess callback.
 * Its flag, data and error arguments tell success from failure. The API arrives by constructor
 * injection.
 */
package com.garlanix.tg.teacher.ui.pay.presenter

import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.RxPresenter
import com.garlanix.tg.teacher.ui.pay.api.BankCardApi
import com.garlanix.tg.teacher.ui.pay.contract.PayResultContract
import com.garlanix.tg.teacher.ui.pay.model.PaymentAdBean

import javax.inject.Inject

class PayResultPresenter @Inject constructor(
        val api: BankCardApi
) : RxPresenter<PayResultContract.View>(), PayResultContract.Presenter {
    override fun getAdList() {
        val subscription = api.getPaymentAdList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : LoadingHttpSubscribe<Result<PaymentAdBean>>(mView) {
                    override fun onSucceed(response: Result<PaymentAdBean>) {
                        // The view is called only while isAttach returns true, in both the success
                        // and the failure path.
                        if (isAttach()) {
                            // A response with no result counts as a failure, and its error is
                            // built from null instead of from an exception.
                            if (response.result != null) {
                                mView.getAdListSuccess(true, response.result, null)
                            } else {
                                mView.getAdListSuccess(false, null, RequestErrorFactory.createRequestError(null))
                            }
                        }
                    }

                    // The error goes through RequestErrorFactory, just as in the empty-result
                    // case, so both failure paths hand the view the same kind of error.
                    override fun onFailed(e: Throwable) {
                        if (isAttach()) {
                            mView.getAdListSuccess(
                                    false, null,
                                    RequestErrorFactory.createRequestError(e)
                            )
                        }
                    }

                })

        addSubscribe(subscription)

    }
}
