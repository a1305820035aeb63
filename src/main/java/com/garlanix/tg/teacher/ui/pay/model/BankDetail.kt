/*
 * Contract for items reporting an integer bank type and a nullable Bank.
 */
package com.garlanix.tg.teacher.ui.pay.model

interface BankDetail {
    fun getBankType():Int
    fun getBank(): Bank?
}
