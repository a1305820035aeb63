package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

/**
 * Implements Serializable, so every field must stay serializable; all are currently primitives or
 * String.
 */
data class AttendanceTimeBean(
    val actualWorkAttendanceTime: String,//实际上班考勤打卡时间
    val actualWorkOffAttendanceTime: String,//实际下班考勤打卡时间
    val attendanceTime: Long,//考勤时间
    val attendanceType: Int,//考勤方式
    val id: Int,//考勤信息标识 id
    val lat: Double,//上班打卡时，坐标纬度
    val lon: Double,//上班打卡时，坐标经度
    val schoolId: Int,//校区 id
    val workAttendanceStatus: Int,//上班打卡考勤状态
    val workAttendanceTime: String,//上班打卡时间
    val workOffAttendanceStatus: Int,//下班打卡考勤状态
    val workOffAttendanceTime: String,//下班打卡时间
) : Serializable {

}
