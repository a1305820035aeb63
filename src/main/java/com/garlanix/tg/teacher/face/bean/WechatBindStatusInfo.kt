/*
 * Serializable data class of binding-status values, where every field is nullable and can be
 * reassigned.
 */
package com.garlanix.tg.teacher.face.bean

import java.io.Serializable

data class WechatBindStatusInfo(
    var userId: Long? = null,
    var bindingStatus: Int? = null,
    var platformUserId: String? = null,
    var changeBindingStatus: Int? = 0,
    var changeBindingPhone: String? = null,
    var bindingTypes: List<String>? = null
) : Serializable {}
