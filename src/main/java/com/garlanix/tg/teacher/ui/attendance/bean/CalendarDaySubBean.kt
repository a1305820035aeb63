/*
 * Models one day's attendance at a school, with clock-in and clock-out times, late, early-leave
 * and absence minutes, and status codes, and turns them into display labels. In the first-level
 * descriptions a recorded time wins over the status; the numbered variants map status codes to
 * labels with minutes.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import com.blankj.utilcode.util.StringUtils
import java.io.Serializable

data class CalendarDaySubBean(
    val actualWorkAttendanceTime: String = "",//实际上班时间(实际打卡时间),上班实际打卡时间
    val actualWorkOffAttendanceTime: String = "",//下班实际打卡时间,下班实际打卡时间
    val workAbsenteeismMinute: String = "",//上班旷课时间,上班旷课分钟数
    val workOffAbsenteeismMinute: String = "",//下班旷课时间,下班旷课分钟数
    val lateMinute: Int,//上班迟到分钟
    val leaveEarlyMinute: Int,//下班早退分钟
    val attendanceTime: Long,//考勤时间（打卡时间）
    val attendanceType: Int,//考勤类型
    val id: Int,
    val schoolId: Int,//学校id
    val schoolName: String,//学校名称
    val workAttendanceStatus: Int,//上班考勤状态：2-请假，3-迟到，4-早退，5-旷课，6-暂无记录
    val workOffAttendanceStatus: Int//下班考勤状态：2-请假，3-迟到，4-早退，5-旷课，6-暂无记录
) : Serializable {
    /**
     * Both time accessors return an empty string whenever the stored time is empty, and the
     * description methods test emptiness through them.
     */
    fun actualWorkAttendanceTime(): String {
        return if (StringUtils.isEmpty(actualWorkAttendanceTime)) {
            ""
        } else {
            actualWorkAttendanceTime
        }
    }

    fun actualWorkOffAttendanceTime(): String {
        return if (StringUtils.isEmpty(actualWorkOffAttendanceTime)) {
            ""
        } else {
            actualWorkOffAttendanceTime
        }
    }


    /**
     * Example: with a clock-in time of 08:55 this gives 上班打卡 08:55; with no time it gives 暂无记录 for
     * status 6 and 未打卡 for any other status.
     */
    fun workAttendanceStatusDesc(): String {
        val workAttendanceStatusDesc = if (workAttendanceStatus == 6) {
            "暂无记录"
        } else {
            "未打卡"
        }

        return if (!StringUtils.isEmpty(actualWorkAttendanceTime())) {
            "上班打卡 ${actualWorkAttendanceTime()}"
        } else {
            workAttendanceStatusDesc
        }
    }

    /**
     * Statuses 3 and 4 insert lateMinute or leaveEarlyMinute, and 5 inserts the clock-in absence
     * minutes; any other code, 6 included, gives an empty string.
     */
    fun workAttendanceStatusDesc2(): String {

        var s = when (workAttendanceStatus) {
            2 -> "请假"
            3 -> "迟到${lateMinute}分钟"
            4 -> "早退${leaveEarlyMinute}分钟"
            5 -> "旷课${workAbsenteeismMinute}分钟"
            else -> ""
        }
        return s
    }
    /**
     * Only leave and absence produce text here, so the late and early statuses give an empty
     * string.
     */
    fun workAttendanceStatusDesc3(): String {
        val s = when (workAttendanceStatus) {
            2 -> "请假"
            5 -> "旷课${workAbsenteeismMinute}分钟"
            else -> ""
        }
        return s
    }

    /**
     * Builds the clock-out label the same way, from the clock-out time and
     * workOffAttendanceStatus.
     */
    fun workoffAttendanceStatusDesc(): String {
        val workAttendanceStatusDesc = if (workOffAttendanceStatus == 6) {
            "暂无记录"
        } else {
            "未打卡"
        }

        return if (!StringUtils.isEmpty(actualWorkOffAttendanceTime())) {
            "下班打卡 ${actualWorkOffAttendanceTime()}"
        } else {
            workAttendanceStatusDesc
        }
    }

    /**
     * Clock-out counterpart of workAttendanceStatusDesc2: it reuses the same late and early minute
     * fields but takes the clock-out absence minutes.
     */
    fun workoffAttendanceStatusDesc2(): String {

        val s = when (workOffAttendanceStatus) {
            2 -> "请假"
            3 -> "迟到${lateMinute}分钟"
            4 -> "早退${leaveEarlyMinute}分钟"
            5 -> "旷课${workOffAbsenteeismMinute}分钟"
            else -> ""
        }
        return s
    }
}
