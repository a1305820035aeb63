/*
 * Groups workbench sub-items under one title, serializable as a whole.
 */
package com.garlanix.tg.teacher.main.bean

import java.io.Serializable

data class WorkBenchBean(
    var title: String,
    var workBenchSubBean: ArrayList<WorkBenchSubBean>
) :Serializable
