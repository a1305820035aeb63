/*
 * Lists the conflicting students reported when previewing students joining a class.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

import java.io.Serializable

data class IntoClassesPreviewBean(val conflictStudentList: MutableList<ConflictStudent> // 冲突的上课学生
                                  ):Serializable
