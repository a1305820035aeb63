/*
 * Opens the temporary-class detail screen by packing the course id and a date into a route from
 * TGFlutterActivity.getParam and launching TGFlutterActivity on a new Flutter engine.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.util

import android.content.Context
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.utils.TimeUtil
import io.flutter.embedding.android.FlutterFragmentActivity

class JumpFlutterUtil {
    companion object {

        @JvmStatic
        fun toTempClassesDetail(context:Context,tempCourseId: Long, dateTime: String = TimeUtil.getCurrentTimeStr("yyyy-MM-dd")){
            val map = HashMap<String, Any>()
            map["tempCourseId"] = tempCourseId
            map["dateTime"] = dateTime
            val param = TGFlutterActivity.getParam("/classDetailsTemp", map)
            context.startActivity(FlutterFragmentActivity.NewEngineIntentBuilder(
                TGFlutterActivity::class.java).initialRoute(param).build(context))
        }
    }
}
