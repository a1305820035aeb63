/*
 * Holds one option record with template, code, timestamp and description fields as a
 * Java-serializable data class; only id and isActivited can change, and isActivited starts false.
 */
package com.garlanix.tg.teacher.task.bean

import java.io.Serializable

/**
 * Data-class equality and hashCode use every constructor field, so changing isActivited or id
 * changes how an instance matches in sets and maps.
 */
data class AssignmentElementOptionModel (
    val assignmentTemplateId: Int,
    val attributeCode: String,
    val dateCreated: Long,
    var id: Int,
    val keyCode: String,
    val lastUpdated: Long,
    val status: Int,
    val valueDescription: String,
    var isActivited: Boolean = false
): Serializable
