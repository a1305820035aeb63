/*
 * Pairs a name with a phone string in an immutable, serializable value whose equality compares
 * both fields.
 */
package com.garlanix.tg.teacher.task.bean

import java.io.Serializable

data class LinkManModel(
    val name: String,
    val phone: String
) : Serializable
