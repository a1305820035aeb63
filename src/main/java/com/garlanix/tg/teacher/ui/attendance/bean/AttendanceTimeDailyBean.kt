/*
 * Holds one day's attendance record for a campus: scheduled and actual clock-in and clock-out
 * times, statuses, coordinates and distance, made Serializable so it can be passed whole. Helper
 * methods return the actual times as empty strings when they are null or empty, and pick the next
 * punch label from whether a clock-in time exists.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R

import java.io.Serializable

data class AttendanceTimeDailyBean(
    val attendanceTime: Long,//考勤时间
    val attendanceType: Int,//考勤方式
    val id: Int,//考勤信息标识 id
    val lat: Double,//上班打卡时，坐标纬度
    val lon: Double,//上班打卡时，坐标经度
    val schoolId: Int,//校区 id
    val schoolName: String,//校区名字
    val workAttendanceStatus: Int,//上班打卡考勤状态
    val workAttendanceTime: String,//上班时间
    val workOffAttendanceStatus: Int,//下班打卡考勤状态
    val workOffAttendanceTime: String,//下班时间
    val actualWorkAttendanceTime: String ="",//实际上班打卡时间
    val actualWorkOffAttendanceTime: String ="",//实际下班打卡时间
    val workStatusDescription: String,
    val workOffStatusDescription: String,
    val attendanceDistance: Double,
) : Serializable {
    fun actualWorkAttendanceTime(): String {
        // StringUtils.isEmpty also treats null as empty, so a null left by deserialization comes
        // back as an empty string.
        if (StringUtils.isEmpty(actualWorkAttendanceTime)){
            return ""
        }
        return actualWorkAttendanceTime
    }
    fun actualWorkOffAttendanceTime(): String {
        if (StringUtils.isEmpty(actualWorkOffAttendanceTime)){
            return ""
        }
        return actualWorkOffAttendanceTime
    }
    // 尚未上班打卡时显示上班打卡，否则显示下班打卡
    fun punchCardTypeDesc(): String {
        // Only the clock-in time is checked, so once it is set the clock-out label is shown, even
        // if a clock-out time is also recorded.
        return if (StringUtils.isEmpty(actualWorkAttendanceTime)) {
            StringUtils.getString(R.string.punch_card_work)
        } else {
            StringUtils.getString(R.string.punch_card_word_off)
        }
    }

}
