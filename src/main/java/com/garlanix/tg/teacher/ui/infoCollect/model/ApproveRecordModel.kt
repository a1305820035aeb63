package com.garlanix.tg.teacher.ui.infoCollect.model

import java.io.Serializable

/**
 * 老师认领统计记录
 */
class ApproveRecordModel : Serializable {}
