/*
 * Holds one permission group's display name, permission strings and granted flag.
 */
package com.garlanix.tg.teacher.mine.bean

import java.io.Serializable

data class PermissionSettingBean(
    var name: String,
    var value: Array<String>,
    var isCheck: Boolean=false
) : Serializable
