/*
 * Serializable page of course entries with page count, total, school list and the current school's
 * name and id.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.util.ArrayList

data class TempClassPagerBean(val courseModelList: ArrayList<CourseMode>,
                              val pageCount: Int, val schoolList: ArrayList<TempSchoolBean>
                              , val total: Int, val currentSchoolName: String, val currentSchoolId: Long) : java.io.Serializable
