package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.util.ArrayList

/**
 *    @desc   : 待办事项
 */
data class TodoBean(
        val id: String?,
        val type: Int,//待办类型
        val title: String,
        val desc: String,
        val buttonTemp: Int,
        var courses: ArrayList<String>,
        val dateStr: String,
        val studentName: String,
        val teacherNames: String,
        val agencyType: Int,
        val tipScount: Int,
        val openUrl: String
) : java.io.Serializable
