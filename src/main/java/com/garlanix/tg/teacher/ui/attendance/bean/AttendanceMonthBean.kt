/*
 * Groups a month's attendance totals: the normal and expected counts, plus four optional category
 * breakdowns, any of which may be null.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class AttendanceMonthBean(
    val absenteeismLeaveAttendance: AttendanceMonthSubBean?,
    val latedAttendance: AttendanceMonthSubBean?,
    val leaveAttendance: AttendanceMonthSubBean?,
    val leaveEarlyAttendance: AttendanceMonthSubBean?,
    val normalCount: Int,
    val shouldAttendCount: Int
) : Serializable
