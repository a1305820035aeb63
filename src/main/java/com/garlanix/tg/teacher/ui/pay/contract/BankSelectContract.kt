/*
 * Contract for picking a bank: the presenter loads banks for a numeric type, and the view can
 * receive, refresh or clear that list.
 */
package com.garlanix.tg.teacher.ui.pay.contract

import com.garlanix.tg.teacher.mvp.BasePresenter
import com.garlanix.tg.teacher.mvp.BaseView
import com.garlanix.tg.teacher.ui.pay.model.Bank

interface BankSelectContract {
    interface View : BaseView {
        fun onLoadBankList(data : MutableList<Bank>)
        fun onNotifyBankList()
        fun onClearBankList()
    }

    interface Presenter : BasePresenter<View> {
        fun getBankList(type : Int)
    }
}
