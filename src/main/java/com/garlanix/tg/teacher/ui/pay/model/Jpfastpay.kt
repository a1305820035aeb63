package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

/**
 * All fields are nullable Strings, so any may be null, and amount and status are not parsed here.
 */
data class Jpfastpay(
    var channelPayId: String?, //	string	j&p 通道支付单号
    var jp_order_no: String?, //j&p 快捷支付单号
    var mch_order_no: String?, //	string	商户订单号
    var order_amount: String?, //j&p 支付金额
    var order_desc: String?, //失败原因
    var order_status: String?, //j&p 订单状态
) : Serializable
