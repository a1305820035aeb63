/*
 * Serializable student record with a mutable selection flag.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean

data class StudentBean(val className: String,
                       val gradeId: Long,
                       val gradeName: String,
                       val logo: String,
                       var selected: Boolean,
                       val studentId: Int,
                       val studentName: String) : java.io.Serializable {
    /**
     * Keeps only id and selection; the other fields become empty strings or zero.
     */
    constructor(studentId: Int, selected: Boolean) : this("", 0, "", "", selected, studentId, "")

    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var isActivited: Boolean = false
}
