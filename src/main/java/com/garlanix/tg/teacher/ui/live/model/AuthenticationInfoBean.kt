package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable

/**
 * GET /teacher/get/teacher/authentication/info
 */
data class AuthenticationInfoBean(
	val authenticationFlag: Int, // 1 显示身份认证入口
	val type: Int, // 1 本校在编 2 本校临聘
	val serviceType: Int // 1 显示教师类型
) : Serializable
