package com.garlanix.tg.teacher.main.bean

import java.io.Serializable

//"finishStatus": 0, //1 -- 完成登录， 2 -- 未完成登录
/**
 * 是否第一次登录
 */
data class IsFirstLoginModel(val finishStatus: Int) : Serializable
