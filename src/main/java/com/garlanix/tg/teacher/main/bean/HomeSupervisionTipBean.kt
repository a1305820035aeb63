package com.garlanix.tg.teacher.main.bean

import java.io.Serializable

/**
 * 优教评项目信息备案、申报记录审核弹窗bean
 */
data class HomeSupervisionTipBean (
    val typeTemp: Int,
    val showTemp: Int,
    val schoolIdCount: Int,
    val agencyCount: Int,
    val messageId: String,
) : Serializable
