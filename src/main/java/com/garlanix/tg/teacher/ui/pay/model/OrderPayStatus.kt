package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

/**
 * Only deductionStatus is nullable and defaults to 0, so every other field must be supplied;
 * amount is a display string, not a number.
 */
data class OrderPayStatus(
    val amount : String,  //": "0元",
    val appActionHomeUrl : String,
    val appActionOrderUrl : String,  //": "/raclub/html/class_tuiguang.html",
    val orderNo : String,  //": "20221015192156884755",
    val payStatus : Int,  //   status    支付状态：-2-未支付 -1-初始化 0-支付中 1-支付成功 2-支付失败 3-退款中 4-已退款
    val payType : Int,  //": 5,
    val payTypeStr : String,  //": "免费订单"
    var deductionStatus: Int ?= 0  //        0-无抵扣 1-体验抵扣
) : Serializable
