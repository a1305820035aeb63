/*
 * Serializable bank card record with display fields and two quota amounts.
 */
package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

data class BankCard(
    val accountNoLast: String,
    val bankBackground: String,
    val bankCode: String,
    val bankLogo: String,
    val bankName: String,
    val bankType: Int,
    val dailyQuota: Double,
    val id: Int,
    val singleQuota: Double
) :Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelect = false
}
