/*
 * Holds one calendar day's attendance status and maps it to a status-dot color.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.teacher.R

import java.io.Serializable

data class CalendarStatisticsBean(
    // 考勤状态 1 正常
    val attendanceStatus: Int,
    val days: Int
) : Serializable {
    /**
     * 状态点
     */
    val statusColor: Int get() {
        // A status of 1 gives color_007eff; any other value, including 0, falls back to
        // color_ffa200.
        return ColorUtils.getColor(if (attendanceStatus == 1) R.color.color_007eff else R.color.color_ffa200)
    }
}
