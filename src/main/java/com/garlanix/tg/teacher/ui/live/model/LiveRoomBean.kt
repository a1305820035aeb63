package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable

/**
 * 老师的校园直播间
 */
data class LiveRoomBean(
	val id: Int,
	val liveRoomId: Int,
	val liveRoomName: String,
	val liveRoomPassword: String
) : Serializable
