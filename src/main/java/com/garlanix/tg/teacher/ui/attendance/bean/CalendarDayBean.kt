/*
 * Pairs a count with a list of per-day attendance records, serializable so it can be passed whole.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class CalendarDayBean(
    val count: Int,
    val list: ArrayList<CalendarDaySubBean>
) : Serializable
