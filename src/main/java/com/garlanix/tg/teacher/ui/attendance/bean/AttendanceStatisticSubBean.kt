/*
 * Describes one attendance entry in a statistic list, with a button label chosen by its status and
 * a lock flag that gates interaction.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import com.garlanix.tg.teacher.task.bean.TeacherListBean
import java.io.Serializable

data class AttendanceStatisticSubBean(
    val attendanceDateStr: String,
    val buzzStatus: Int,
    val courseId: Long,
    val courseName: String,
    val courseTimeTableId: Int,
    val teacherAttendanceId: Long,
    val teacherAttendanceMakeUpId: Long,
    val sameAttendanceFlag: Int,
    val sortAttendanceTime: Long,
    val otherTeacherList: ArrayList<TeacherListBean>,
    val tempCourseFlag: Int,
    val lockStatus: Int
) : Serializable {
    /**
     * Statuses 1 and 2 share the same label, and any unlisted status yields an empty string.
     */
    fun buzzStatusDesc(): String {
        return when (buzzStatus) {
            1 -> "取消打卡"
            2 -> "取消打卡"
            3 -> "去补卡"
            4 -> "取消"
            else -> ""
        }
    }

    /**
     * Only lockStatus 0 counts as enabled; every other value is treated as locked.
     */
    fun isEnable(): Boolean {
        return lockStatus == 0
    }
}
