package com.garlanix.tg.teacher.ui.attendance.bean

import java.io.Serializable

/**
 * Reminder text for attendance not yet confirmed, copied to WeChat by the supervisor.
 */
data class TipsBean(val tips: String) : Serializable
