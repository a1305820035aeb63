/*
 * Holds one course's attendance record and turns its status code and teacher list into display
 * text.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class Attendance(
    val attendanceTeacherList: List<AttendanceTeacher>,
    val attendanceTimeStr: String,
    val courseName: String,
    val courseId: Long,
    val buzzStatus: Int,
    val sortAttendanceTime: Long,
    val startTime: String,
    val tempCourseFlag: Int,
    val teacherAttendanceTime: Long
) : Serializable {

    /**
     * Only codes 2 and 3 get labels; code 1 and any unknown code give an empty string.
     */
    fun buzzStatusDesc(): String {
        return when (buzzStatus) {
            1 -> ""
            2 -> "多人打卡"
            3 -> "缺卡"
            else -> ""
        }
    }

    /**
     * Recomputed on each read; joins names in list order, so teachers A and B give A、B, and no
     * teachers give an empty string.
     */
    val attendanceTeacherListDesc: String get() {
        return buildString {
            attendanceTeacherList?.forEachIndexed { index, s ->
                if (index > 0) {
                    append("、")
                }
                append(attendanceTeacherList[index].teacherName)
            }
        }
    }
}
