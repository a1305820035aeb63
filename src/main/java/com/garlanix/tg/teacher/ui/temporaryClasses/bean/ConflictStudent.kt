package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

/**
 * 冲突的上课学生
 */
data class ConflictStudent(val id: Int,     // 学生id
                           val name: String // 学生名称
                           ):Serializable
