/*
 * Holds one timetable entry: its course id, a numeric status and ready-made display labels. It is
 * Serializable so HomeBean can carry lists of it through Java serialization.
 */
package com.garlanix.tg.teacher.main.bean

import java.io.Serializable

/**
"courseId": 0,
"courseStatus": 0,
"courseStatusLabel": "string",
"courseTimeLabel": "string",
"title": "string"
 */
data class CourseTimetableBean(
    val courseId: Int,
    val courseStatus: Int,
    val courseStatusLabel: String,
    val courseTimeLabel: String,
    val title: String
) : Serializable {

    fun isTemporayClasses(): Boolean {
        return false
    }

}
