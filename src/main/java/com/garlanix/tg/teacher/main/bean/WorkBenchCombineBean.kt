/*
 * Gathers several workbench inputs into one serializable holder; every field is nullable, and only
 * paramsJSZ may be left out when constructing, defaulting to null.
 */
package com.garlanix.tg.teacher.main.bean

import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.model.WorkbenchNumBean

import java.io.Serializable

data class WorkBenchCombineBean(
    var paramAd: HttpPager<TimetableListBean>?,
    var paramTeacherInfo: LoginResponse?,
    var paramTempClass: Boolean?,
    var paramRenewCount: Int?,
    var paramWorkbenchNum: WorkbenchNumBean?,
    var paramsJSZ:List<JszWordTableBean>?=null
) : Serializable
