/*
 * Carries read-only numeric amounts, status and timestamps linked to a templateElementId; every
 * property is val, so each instance is immutable and Java-serializable.
 */
package com.garlanix.tg.teacher.task.bean

import java.io.Serializable

data class AssignmentRelatedFunctionModel (
    val attributeType: Int,
    val dateCreated: Long,
    val doneAmount: Double,
    val id: Int,
    val lastUpdated: Long,
    val quantity: Double,
    val specificationUnit: Double,
    val status: Int,
    val templateElementId: Int,
    val totalAmount: Double
): Serializable
