/*
 * Mutable holder for a product's id, name and cover URL, plus its list of courses with their ids
 * and names.
 */
package com.garlanix.tg.teacher.main.bean

class JszWordTableBean{
    var qualityProductId  = 0 //教师硬实力产品id,判断是否为教师硬实力产品
    var qualityProductName  = "" //教师硬实力产品的名字,弹框里要用到
    var qualityProductCoverUrl  = "" //课程详情的封面,弹框里要用到
    /**
     * Reading courseList before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var courseList:List<CourseList>
    class CourseList{
        var courseId  = -1      //判断是否由此课程
        var courseName  = ""    //课程名
    }
}
