package com.garlanix.tg.teacher.ui.attendance.bean

/**
 * EventBus message with the month (yyyy-MM) chosen in AttendanceVerifyFragment.
 */
data class TimeBean(val time: String)
