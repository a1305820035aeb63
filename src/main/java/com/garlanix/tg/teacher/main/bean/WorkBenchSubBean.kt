/*
 * Serializable pair of a label and a drawable resource id for a workbench entry.
 */
package com.garlanix.tg.teacher.main.bean

import java.io.Serializable

data class WorkBenchSubBean (
    var name: String,
    var drawableId: Int
) : Serializable
