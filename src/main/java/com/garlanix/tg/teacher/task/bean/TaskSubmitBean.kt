/*
 * Submission payload: a task id plus its element forms.
 */
package com.garlanix.tg.teacher.task.bean

import java.io.Serializable

data class TaskSubmitBean(
    val elementFormList: ArrayList<TaskSubmitSubBean>,
    val id: Int
) : Serializable
