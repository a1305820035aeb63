/*
 * Holds the fields describing one live room as a single immutable value, Serializable so the whole
 * record can be passed as one object.
 */
package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable

data class GetLiveRoomInfoBean(
	val adList: List<Any>,
	val buzzType: String,
	val channelNo: String,
	val clientUrl: String,
	val createdTime: Long,
	val delStatus: Int,
	val faqurl: String,
	val guideUrl: String,
	val id: Int,
	val liveDomain: String,
	val liveUrl: String, val password: String,
	val scene: String,
	val updatedTime: Long,
	val webUrl: String
):Serializable
