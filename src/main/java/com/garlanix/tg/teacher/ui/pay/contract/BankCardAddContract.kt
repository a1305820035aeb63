/*
 * Contract between the add-bank-card screen and its presenter: the presenter takes the same ten
 * form values to save a card, to request a verify code, or to check them. The view is told each
 * request's outcome as a Boolean.
 */
package com.garlanix.tg.teacher.ui.pay.contract

import com.garlanix.tg.teacher.mvp.BasePresenter
import com.garlanix.tg.teacher.mvp.BaseView
import com.garlanix.tg.teacher.ui.pay.model.Bank

interface BankCardAddContract {
    interface View : BaseView {
        fun onBindListener(isBind : Boolean)
        fun onSendListener(isOk : Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun saveBankCard(bank : Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String)
        fun sendVerifyCode(bank : Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String)

        /**
         * isCode defaults to false and isShowToast to true, so callers may leave out both flags.
         */
        fun check(bank : Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String, isCode :Boolean = false, isShowToast : Boolean = true) : Boolean
    }
}
