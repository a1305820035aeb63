/*
 * Carries the data for creating a class: the school, a type code, a title and the chosen student
 * ids.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

/**
 * 新建班级
 */
data class CreateClassesServerBean(
    val schoolId: Long, // 校区id
    val type: Int,  // 课程类型，取值见 TYPE_CLASSES_*
    val title: String,  // 课程名称
    val studentIdList: List<Int> // 学生id列表
) :Serializable {
    /**
     * These constants are the valid values for type.
     */
    companion object {
        const val TYPE_CLASSES_MORNING = 1
        const val TYPE_CLASSES_EVENING = 2
        const val TYPE_CLASSES_QUALIRY = 3
    }
}
