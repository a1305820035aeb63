/*
 * Pairs a teacher id with a name, serializable like the other attendance beans.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class AttendanceTeacher(val teacherId: Long, val teacherName: String) : Serializable
