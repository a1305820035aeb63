/*
 * Serializable wrapper for one nullable integer; null means no balance value was supplied.
 */
package com.garlanix.tg.teacher.main.bean

import java.io.Serializable

data class BalanceBean(
    val balanceOfLastSemester: Int?
) : Serializable
