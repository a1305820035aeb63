package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

/**
 * 学生入班
 */
data class IntoClassesServerBean(val courseId: Long, // 班级id
                                 val enterDate: Long,   // 入班日期
                                 val schoolStudentIdList: List<Int> // 学生id列表
                                 ):Serializable
