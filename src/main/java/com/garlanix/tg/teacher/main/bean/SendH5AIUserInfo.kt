/*
 * Immutable account, AI token and user name, with navHeight defaulting to 30.
 */
package com.garlanix.tg.teacher.main.bean

data class SendH5AIUserInfo(
    val account: String,
    val aiToken: String,
    val userName: String,
    val navHeight: Int = 30
)
