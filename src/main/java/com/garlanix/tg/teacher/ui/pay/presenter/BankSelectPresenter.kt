/*
 * Fetches the bank list for a given type and hands it to the view in three calls, always in this
 * order: clear, load, notify.
 */
package com.garlanix.tg.teacher.ui.pay.presenter

import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.RxPresenter
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.pay.api.BankCardApi
import com.garlanix.tg.teacher.ui.pay.contract.BankSelectContract
import com.garlanix.tg.teacher.ui.pay.model.Bank

class BankSelectPresenter(val api: BankCardApi = ServiceGenerager.createBankCardApi()): RxPresenter<BankSelectContract.View>(), BankSelectContract.Presenter {
    /**
     * A null response or result loads an empty list, so the view is still cleared and refreshed.
     * The subscription is registered with addSubscribe.
     */
    override fun getBankList(type: Int) {
        val subscription = api.bankList(type)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<Result<MutableList<Bank>>>(){
                    override fun onSucceed(response: Result<MutableList<Bank>>?) {
                        mView.onClearBankList()
                        mView.onLoadBankList(response?.result ?: ArrayList())
                        mView.onNotifyBankList()
                    }

                    override fun onFailed(e: Throwable?) {}

                })

        addSubscribe(subscription)
    }
}
