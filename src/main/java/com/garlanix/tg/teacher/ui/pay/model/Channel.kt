/*
 * Serializable channel record whose fields are all nullable and mutable, so readers must
 * null-check each.
 */
package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

data class Channel(
    var code: String?,
    var id: Int?,
    var is_ent: Int?,
    var is_user: Int?,
    var name: String?,
    var note: String?,
    var settle_type: Int?,
    var status: Int?,
    var type: Int?
): Serializable
