/*
 * Holds one bank account row, carrying its quota limits and two over-quota flags. isSelect is
 * mutable selection state, and isCanClick is derived from the flags.
 */
package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

data class BankAccountModel(
        //尾号
        val accountNoLast: String,
        //手机尾号
        val accountPhoneLast: String,
        //银行logo
        val bankLogo: String,
        //银行名称
        val bankName: String,
        //类型 信用卡 借记卡
        val bankType: Int,
        //日固定限额,值>0代表额度固定,此时需check单笔的额度
        val dailyQuota: Double,
        //id
        val id: Int,
        /**
         * 是否超出日额度（1:是，0:否）
         * 1：代表支付失败，需变灰
         * 0：代表支付成功
         */
        val overDailyQuota: Int,
        /**
         * 是否超出单笔额度（1:是，0:否）
         * 1：代表支付失败，需变灰
         * 0：代表支付成功
         */
        val overSingleQuota: Int,
        //单笔固定限额
        val singleQuota: Double
) : Serializable{
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; a copy
     * starts at false.
     */
    var isSelect: Boolean = false
    /**
     * For example, overSingleQuota=1 with overDailyQuota=0 gives false. Any value other than 1
     * counts as not exceeded.
     */
    val isCanClick: Boolean
        get() = overSingleQuota != 1 && overDailyQuota != 1

}
