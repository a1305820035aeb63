/*
 * Models one live history record and derives its deleted and live state from numeric status codes.
 * liveStatusDesc turns schoolLiveStatus into a display label.
 */
package com.garlanix.tg.teacher.ui.live.model

import android.text.TextUtils
import java.io.Serializable

data class LiveHistoryBean(
	val createdTime: Long,
	val delStatus: Int,
	val id: Int,
	val institutionId: Int,
	val liveRoomId: Int,
	val liveRoomName: String,
	val liveUrl: String,
	val schoolId: Int,
	val schoolLiveStatus: Int,
	val status: Int,
	val teacherId: Int,
	val updatedTime: Long,
	val liveRoomPassword: String = "",
	val videoUrl: String
) : Serializable {
	/**
	 * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
	 */
	var isSelected = false
	fun isDeleteHistory(): Boolean {
		return status == STATUS_DELETE
	}

	/**
	 * 是否直播中
	 */
	fun isLiving(): Boolean {
		// Only codes 2 and 3 count as live; 4, 5, 6 and unknown codes do not.
		return schoolLiveStatus == LIVE_STATUS_TWO || schoolLiveStatus == LIVE_STATUS_THREE
	}

	/**
	 * 获取状态描述
	 */
	fun liveStatusDesc(): String {
		return when (schoolLiveStatus) {
			LIVE_STATUS_FOUR -> { //直播已结束
				// A null or empty videoUrl shows the pending-replay label instead of the ended
				// label.
				if (TextUtils.isEmpty(videoUrl)) "待生成回放" else "直播已结束"
			}
			LIVE_STATUS_FIVE -> { //超时未开始= 直播间已过期
				"超时未开始，直播间已过期"
			}
			LIVE_STATUS_SIX -> { //待直播
				"待直播"
			}
			LIVE_STATUS_TWO, LIVE_STATUS_THREE -> {
				"直播中"
			}
			else -> {
				""
			}
		}
	}


	companion object {

		const val LIVE_STATUS_SIX = 6 //待直播
		const val LIVE_STATUS_FIVE = 5
		const val LIVE_STATUS_FOUR = 4
		const val LIVE_STATUS_THREE = 3
		const val LIVE_STATUS_TWO = 2

		/**
		 * 未删除
		 */
		const val STATUS_NOT_DELETE = 1
		const val STATUS_NOT_DELETE_DYNAMIC = 1

		/**
		 * 删除
		 */

		const val STATUS_DELETE = 2
		/**
		 * isDeleteHistory compares only with STATUS_DELETE, so a status of -1 is not reported as
		 * deleted.
		 */
		const val STATUS_DELETE_DYNAMIC = -1


	}

}
