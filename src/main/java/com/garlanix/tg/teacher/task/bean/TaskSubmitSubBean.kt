/*
 * One submitted element form: an id and its data values.
 */
package com.garlanix.tg.teacher.task.bean

import java.io.Serializable

data class TaskSubmitSubBean (
    val dataValueFormList: ArrayList<TaskSumbitSmallestBean>,
    val id: Int
) : Serializable
