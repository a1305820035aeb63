/*
 * Holds one teacher's monthly attendance record for a school, with attendance count, settlement
 * amount, status and timestamps, serializable so it can be passed whole.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class AttendanceVerifyBean(
    val agentId: Int,
    val createDate: Long,
    val id: Int,
    val month: String,
    val phone: String,
    val schoolId: Int,
    val schoolName: String,
    val status: Int,
    val teacherId: Int,
    val teacherName: String,
    val totalAttendanceNum: Int,
    val totalSettlementAmount: Double,
    val updateDate: Long,
    val userId: Int
) : Serializable {

}
