package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

/**
 * 编辑班级
 */
data class EditClassesServerBean(val tempCourseId: Long, // 临时课程id
                                 val studentIdList: List<Int>) :Serializable {
}
