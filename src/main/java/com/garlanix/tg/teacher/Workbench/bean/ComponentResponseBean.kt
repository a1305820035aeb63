/*
 * Carries a call outcome as a success flag plus a result or a Throwable, with an optional message
 * and code, and each secondary constructor fills only one of result and e.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable

data class ComponentResponseBean<out T>(

        val isSuccess: Boolean = false,


        val result: T?,

        val e: Throwable? = null,

        val message: String? = null,

        val code: Int? = null
) : Serializable {
    constructor(isSuccess: Boolean, result: T?) : this(isSuccess, result, null)

    constructor(isSuccess: Boolean, e: Throwable?) : this(isSuccess, null, e)
}
