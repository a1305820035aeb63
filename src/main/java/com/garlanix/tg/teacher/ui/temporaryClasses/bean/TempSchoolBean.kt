/*
 * Serializable school id, name and course flag; not a data class, so equality is by reference.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

class TempSchoolBean(
        val hasTempCourseData: Boolean,
        val schoolId: Long,
        val schoolName: String
) : Serializable
