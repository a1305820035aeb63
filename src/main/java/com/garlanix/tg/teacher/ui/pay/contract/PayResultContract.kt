/*
 * Contract for the payment result screen: the presenter fetches ads and answers through one
 * callback that carries a success flag, nullable ad data and a nullable error.
 */
package com.garlanix.tg.teacher.ui.pay.contract

import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.mvp.BasePresenter
import com.garlanix.tg.teacher.mvp.BaseView
import com.garlanix.tg.teacher.ui.pay.model.PaymentAdBean

interface PayResultContract {
    interface Presenter : BasePresenter<View> {
        /**
         * 获取支付结果广告
         */
        fun getAdList()
    }

    interface View : BaseView {
        /**
         * 获取广告回调
         */
       fun getAdListSuccess(isSuccess: Boolean, adListBean: PaymentAdBean?, error: RequestError?)
    }


}
