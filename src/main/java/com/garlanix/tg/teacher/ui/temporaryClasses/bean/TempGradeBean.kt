/*
 * Serializable grade entry holding a grade name and id with the names of its classes.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.util.ArrayList

data class TempGradeBean(val classNameList: ArrayList<String>,
                         val grade: String,
                         val gradeId: Long) : java.io.Serializable
