/*
 * Describes one dated attendance entry with its half-day code, deviation minutes and week text,
 * and turns the half-day code into a label.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class AttendanceMonthItemBean(
    // 上下午 //1：上午，2：下午
    val amOrPm: Int,
    val attendanceDate: Long,
    // 偏差分钟数
    val deviationMin: Int,
    val week: String
) : Serializable {
    // 上下午描述
    fun amOrPmDesc(): String {
        // Any code other than 1 or 2 gives an empty label.
        return when (amOrPm) {
            1 -> "上午"
            2 -> "下午"
            else -> ""
        }
    }
}
