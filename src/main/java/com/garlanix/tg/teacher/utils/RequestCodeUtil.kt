/*
 * Holds CODE_LOGIN_IN as a compile-time constant readable without an instance.
 */
package com.garlanix.tg.teacher.utils

class RequestCodeUtil {
    companion object {
        const val CODE_LOGIN_IN = 3001
    }
}
