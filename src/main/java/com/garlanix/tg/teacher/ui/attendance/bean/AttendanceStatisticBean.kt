/*
 * Holds one teacher's attendance statistics for a start–end time range, with nullable present and
 * absent entry lists.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class AttendanceStatisticBean(
    val absentAttendanceList: ArrayList<AttendanceStatisticSubBean>?,
    val absentCount: Int,
    val attendanceCount: Int,
    val attendanceList: ArrayList<AttendanceStatisticSubBean>?,
    val attendanceStatus: Int,
    val endTime: Long,
    val schoolId: Int,
    val startTime: Long,
    val statisticsType: Int,
    val teacherId: Int,
) : Serializable {
    /**
     * Because type and isExpand sit outside the constructor, equals, hashCode, toString and copy
     * ignore them, and copy resets both.
     */
    var type: Int = 0
    var isExpand: Boolean = false
}
