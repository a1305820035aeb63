/*
 * Serializable holder pairing a nullable list of grade entries with an integer setting.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.util.ArrayList

data class OfficialGradeBean(val gradeClassList: ArrayList<TempGradeBean>?,
                             val nonOrderClassSetting: Int) : java.io.Serializable
