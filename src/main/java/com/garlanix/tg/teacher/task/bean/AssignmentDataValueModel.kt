/*
 * Serializable record of one stored value for an assignment attribute and its description; only
 * otherDataValue can be reassigned, defaulting to empty.
 */
package com.garlanix.tg.teacher.task.bean

import java.io.Serializable

data class AssignmentDataValueModel(
    val assignmentId: Int,
    val attributeCode: String,
    val attributeDataType: String,
    val dataValue: String,
    val dataValueDes: String,
    val dateCreated: Long,
    val id: Int,
    val lastUpdated: Long,
    val status: Int,
    var otherDataValue: String = ""
):Serializable
