/*
 * Carries one course's detailed attendance statistics, with its teacher lists, time range and
 * extended attendance values. Two getters turn the teachers into display strings that start with a
 * fixed teacher label, and they rebuild the string on every access.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import com.garlanix.tg.teacher.task.bean.TeacherListBean

import java.io.Serializable

// 具体班级详情
data class ClassStatisticDetailBean(
    val absentCount: Int,
    val attendanceCount: Int,
    val attendanceList: List<Attendance>, // 扩展考勤数值
    val courseId: Int,
    val courseName: String,
    val teacherName: String,
    val teacherId: Long,
    //上课老师列表
    val courseTeacherList: List<TeacherListBean>,
    //调课老师
    val tempCourseTeacher: TeacherListBean,
    val endTime: Long,
    val sameAttendanceCount: Int,
    val startTime: Long,
    val statisticsType: Int
) : Serializable {
    val courseTeacherListDesc: String get() {
        var desc = "上课老师："
        if (null != courseTeacherList) {
            val size = courseTeacherList.size
            // Puts 、 between names: for teachers A and B the result is the label then A、B, and an
            // empty list leaves only the label.
            for (i in 0..<size) {
                if (i > 0) {
                    desc += "、"
                }
                desc += courseTeacherList[i].teacherName.toString()
            }
        }
        return desc
    }

    val tempCourseTeacherListDesc: String get() {
        var desc = "上课老师："
        if (null != tempCourseTeacher) {

                // Adds the single substitute teacher's name right after the label, with no
                // separator.
                desc += tempCourseTeacher.teacherName

        }
        return desc
    }

}
