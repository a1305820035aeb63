/*
 * A serializable pair of a school's id and its display name.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class SchoolBean(
    //学校id
    val schoolId: Long,

    //学校名称
    val schoolName: String
) : Serializable
