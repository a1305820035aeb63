/*
 * Carries a class id and the student ids to preview joining that class.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

data class IntoClassesPreviewServerBean(val courseId: Long, // 班级id
                                        val schoolStudentIdList: List<Int>  // 学生id列表
                                        ):Serializable
