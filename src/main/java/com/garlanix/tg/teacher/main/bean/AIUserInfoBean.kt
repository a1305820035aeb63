/*
 * Immutable holder pairing an AI token and login URL with a UserInfo.
 */
package com.garlanix.tg.teacher.main.bean

data class AIUserInfoBean(
    val aiToken: String,
    val loginUrl: String,
    val userInfo: UserInfo
)
