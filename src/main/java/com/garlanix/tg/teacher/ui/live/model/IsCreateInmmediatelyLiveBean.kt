package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable

/**
 * 正在进行中的直播课
 */
data class IsCreateInmmediatelyLiveBean(
	val liveRoomId: Int,
	val liveRoomName: String
) : Serializable
