/*
 * Carries a mutable list of teacher live room ids as one Serializable value.
 */
package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable
import java.util.ArrayList

data class LiveHistoryDelete(var teacherLiveRoomIdList:ArrayList<Int>):Serializable {
}
