/*
 * Holds one category's count and its optional entry list, plus a mutable type and expand state.
 */
package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

data class AttendanceMonthSubBean(
    val count: Int,  // 数量统计
    val list: ArrayList<AttendanceMonthItemBean>?  // 详细列表
) : Serializable {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so copies get type 0
     * and isExpand false again.
     */
    var type: Int = 0  // 类型
    var isExpand: Boolean = false  // 展开状态
}
