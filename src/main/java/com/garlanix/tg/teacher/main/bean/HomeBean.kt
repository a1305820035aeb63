/*
 * Groups home-page data: assignment, timetable, temporary-course and to-do lists, all nullable and
 * needing null checks, plus a count and a supervision flag.
 */
package com.garlanix.tg.teacher.main.bean

import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CourseMode
import java.io.Serializable

/**
 * serviceNotify is the only var, so it can be replaced after construction; isSupervision defaults
 * to false.
 */
data class HomeBean(
    val assignmentVoList: List<RvTaskBean>?,
    val courseTimetableVoList: ArrayList<CourseTimetableBean>?,
    val tempCourseList: ArrayList<CourseMode>?,
    var serviceNotify: ServiceNotify?,
    val count: Int,
    val todoList: ArrayList<ToDoBean>?,
    val isSupervision: Boolean = false,
) : Serializable
