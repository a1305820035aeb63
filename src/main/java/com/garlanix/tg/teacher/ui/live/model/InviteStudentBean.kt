package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable

/**
 * 邀请进直播间的学生 (GET /online-course/invite/school/index)
 */
data class InviteStudentBean(
	val name: String,
	val headUrl: String,
	val imaccount: String,
	val parentMobile: String
) : Serializable {
	/**
	 * Local check state, not sent by the server.
	 */
	var isSelect = false
}
