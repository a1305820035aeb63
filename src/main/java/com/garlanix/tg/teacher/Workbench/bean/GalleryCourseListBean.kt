/*
 * Holds one school's course lists; displayCourseList returns courseList alone until isViewAll is
 * set, then a fresh list of courseList followed by unCourseList, as allCourseList does.
 */
package com.garlanix.tg.teacher.Workbench.bean

import com.garlanix.tg.teacher.utils.ListUtils

import java.io.Serializable

data class GalleryCourseListBean(val courseList: ArrayList<Course>, val schoolId: Int, val schoolName: String, val unCourseList: List<Course>) :Serializable{

    fun allCourseList():ArrayList<Course>{
        var list=ArrayList<Course>()
        if (!ListUtils.isEmpty(courseList))  list.addAll(courseList)
        if (!ListUtils.isEmpty(unCourseList))  list.addAll(unCourseList)
        return list
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isViewAll:Boolean=false

    fun displayCourseList():ArrayList<Course>{
        if(!isViewAll)
            // This is the bean's own list, not a copy.
            return courseList
        else{
            var list=ArrayList<Course>()
            if (!ListUtils.isEmpty(courseList))  list.addAll(courseList)
            if (!ListUtils.isEmpty(unCourseList))  list.addAll(unCourseList)
            return list
        }
    }


}
