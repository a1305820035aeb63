/*
 * Carries one to-do entry for a multi-type list: as a MultiItemEntity its itemType picks the row
 * layout, and being Serializable lets it be passed whole.
 */
package com.garlanix.tg.teacher.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class ToDoBean(
    val applyTime: Long,
    val applyUserName: String?,
    val makeUpId: Int,
    val openUrl: String,
    val teacherId: Int,
    val notCheckInCount: Int,
    val type: Int,
    val id: String?,
    val title: String,
    val desc: String,
    val buttonTemp: Int,
    var courses: ArrayList<String>,
    val dateStr: String,
    val studentName: String,
    val teacherNames: String,
    val agencyType: Int,
    val tipScount: Int
) : MultiItemEntity, Serializable {
    /**
     * 是否为当前待办，为 true 时条目类型为 1001
     */
    var isCurrentToDo: Boolean = false

    override val itemType: Int
        get() {
            // Example: type 3 gives 3 until the flag is set, then 1001. The flag is declared
            // outside the constructor, so equals, hashCode and copy ignore it.
            return if (isCurrentToDo) 1001 else type
        }


}
