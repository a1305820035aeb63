package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable

/**
 * 直播间分享内容 (GET /online-course/live-room/{liveRoomId}/share-content/)
 */
data class ShareInfoBean(
	val title: String,
	val content: String,
	val url: String,
	val coverUrl: String,
	val liveRoomId: Int
) : Serializable
