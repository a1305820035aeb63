/*
 * Wraps one nullable schoolName in a Serializable data class.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.bean

import java.io.Serializable

data class  SubmitInfoSuccessBean(
    val schoolName: String?
):Serializable
