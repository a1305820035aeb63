/*
 * Serializable to-do list with nullable tip and agency counts; the agency count defaults to zero.
 */
package com.garlanix.tg.teacher.main.bean

import java.io.Serializable

data class HomeToDoBean(var data: ArrayList<ToDoBean>?,val tipScount: Int?, var supervisionAgencyCount: Int? = 0) : Serializable
