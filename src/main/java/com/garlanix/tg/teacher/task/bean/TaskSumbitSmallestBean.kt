package com.garlanix.tg.teacher.task.bean

import java.io.Serializable

/*
* 提交任务最小数据结构
* */
data class TaskSumbitSmallestBean(val dataValue:String,
                                  val dataValueDes: String?="",
                                  var otherDataValue:String?="")
    :Serializable
