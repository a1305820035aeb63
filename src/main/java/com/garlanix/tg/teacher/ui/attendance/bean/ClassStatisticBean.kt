/*
 * A serializable per-course attendance summary: absent, attended and no-attendance student counts,
 * with course and teacher identity.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class ClassStatisticBean(
    // 旷课学生
    val absentCount: Int,
    // 有考勤学生
    val attendanceCount: Int,
    // 课程id
    val courseId: Long,
    // 班级名称
    val courseName: String,
    // 无考勤学生
    val sameAttendanceCount: Int,
    // 老师姓名
    val teacherName: String,
    // 老师id
    val teacherId: Long,
    val tempCourseFlag: Int
) : Serializable
