package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

/**
 * Serializable so instances can be passed as intent or bundle extras.
 */
data class Bank(
    //背景色
    val backgroundUrl: String,
    //银行代码
    val code: String,
    //信用卡日限额
    val creditDailyQuota: Double,
    //信用卡单笔限额
    val creditSingleQuota: Double,
    //借记卡日限额
    val debitDailyQuota: Double,
    //借记卡单笔限额
    val debitSingleQuota: Double,
    //id
    val id: Int,
    //银行logo
    val logoUrl: String,
    //名称
    val name: String,
    //状态 0 维护中 1 开启
    val status: Int
): Serializable
