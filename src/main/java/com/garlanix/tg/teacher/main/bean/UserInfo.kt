package com.garlanix.tg.teacher.main.bean

/**
 * ai所需帐号
 */
data class UserInfo(val aiUserAccount: String,val username:String)
