/*
 * Carries one order's payment options as a serializable value: amount, order number, channels,
 * expiry, deductions and display flags. payActually caps the total deduction at the order amount
 * and subtracts it, and deductionAmount reuses that result, so neither ever goes below zero.
 */
package com.garlanix.tg.teacher.ui.pay.model

import com.garlanix.tg.teacher.ui.pay.utils.BigDecimalManager
import java.io.Serializable

data class PaymentMethodModel(
    val channelList: ArrayList<ChannelModel>,
    val leftSeconds: Int,
    val orderAmount: Double,
    val orderExpireDate: Long,
    val orderNo: String,
    val payType: Int,
    val totalDeductionAmount: Double,
    val deductionDetail: ArrayList<DeductionDetailModel>?,
    //是否需要隐藏账户余额信息
    val showContentFlag: String,
    val showPriceFLag: String,
    //优惠券余额描述
    val balanceDeductionConfigTitle: String,
    //优惠券余额总金额
    val balanceDeductionConfigTotalBalance: String,
    //优惠券余额内容
    val balanceDeductionConfigContent: String,
    //优惠券余额是否显示抵用金额
    val balanceDeductionConfigShowPriceFLag: String,
    // 是否展示余额抵用信息
    val showBalanceDeductionFrameFlag: String
) : Serializable {
    /**
     * 抵扣金额
     * 总金额到处理后实际支付的差
     */
    fun deductionAmount(): Double {
        // Built on payActually, so the result is the capped deduction; with an amount of 50 and a
        // deduction of 80 it gives 50, not 80.
        return BigDecimalManager.subtractionDouble(orderAmount, payActually())
    }

    /**
     * 实际支付金额（总金额-抵扣金额，抵扣金额不超过总金额）
     */
    fun payActually(): Double {
        // For example, an amount of 50 with a deduction of 20 pays 30, while a deduction of 80 is
        // cut to 50 and pays 0.
        return BigDecimalManager.subtractionDouble(
            orderAmount,
            Math.min(orderAmount, totalDeductionAmount)
        )
    }
}
