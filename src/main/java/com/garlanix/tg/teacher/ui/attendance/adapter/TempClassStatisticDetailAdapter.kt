/*
 * Binds Attendance rows for a temporary-course detail list. Each row shows attendanceTimeStr and
 * the teacherAttendanceTime formatted by DataString.getYearMonthDayMinuteSecond. The divider is
 * hidden on the row at layout position 0.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.attendance.bean.Attendance
import com.garlanix.tg.teacher.upload.DataString

import java.util.ArrayList

class TempClassStatisticDetailAdapter(list: ArrayList<Attendance>) : BaseQuickAdapter<Attendance, BaseViewHolder>(R.layout.item_temp_class_statistic_detail, list) {
    override fun convert(holder: BaseViewHolder, item: Attendance) {
        val position = holder.layoutPosition
        holder.setGone(R.id.line, position == 0)
        val tv_time = holder.getView<TextView>(R.id.tv_time)
        val tv_punch_card_time = holder.getView<TextView>(R.id.tv_punch_card_time)
        tv_time.text = item.attendanceTimeStr
        tv_punch_card_time.text= DataString.getYearMonthDayMinuteSecond(item.teacherAttendanceTime)
    }
}
