/*
 * Serializable course entry; isSelect sits outside the constructor, so equals, hashCode, copy and
 * toString ignore it.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable

data class Course(
        //课程id
        val id: Int,
        //课程标题
        val title: String,
        //是否是我的课程
        val isMyCourse: Int = -1
) : Serializable {
    var isSelect: Boolean = false
}
