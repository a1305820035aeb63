/*
 * Holds one course record with its school, semester, teacher, type and student count, and keeps
 * its creation and last-update times as Long values.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

/**
 * Because this class implements Serializable, any field added to it must also be of a serializable
 * type.
 */
data class CourseMode(val agentId: Int,     // 代理商id
                      val dateCreated: Long, // 课程创建时间
                      val id: Long,     // 课程id
                      val lastUpdated: Long, // 最后更新时间
                      val schoolId: Long,     // 校区id
                      val schoolName: String, // 校区名称
                      val semester: String, // 学期
                      val semesterCode: String, // 学期代码
                      val studentCount: Int,    // 学生人数
                      val teacherId: Int,   // 机构老师id
                      val teacherName: String,  // 机构老师名称
                      val title: String,    // 课程名称
                      val type: Int,  // 课程类型
                      val typeName: String  // 课程类型名称
                      ):Serializable {
}
