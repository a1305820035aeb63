/*
 * Renders Attendance records as rows of item_class_statistic_detail. Each row shows the time
 * string, the teacher-list description or a grey placeholder, and a status label. The label is
 * coloured for two buzzStatus codes and hidden for all others. Text and colour are set in every
 * branch, so a recycled row never keeps the values of its previous item.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.attendance.bean.Attendance

import java.util.ArrayList

class ClassStatisticDetailAdapter(list: ArrayList<Attendance>) : BaseQuickAdapter<Attendance, BaseViewHolder>(R.layout.item_class_statistic_detail, list) {
    override fun convert(holder: BaseViewHolder, item: Attendance) {
        val position = holder.layoutPosition
        // The divider is hidden only for the row at layout position 0, so dividers sit between
        // rows and not above the first one.
        holder.setGone(R.id.line, position == 0)
        val tv_time = holder.getView<TextView>(R.id.tv_time)
        val tv_teacher_name = holder.getView<TextView>(R.id.tv_teacher_name)
        val tv_status = holder.getView<TextView>(R.id.tv_status)
        tv_time.text = item.attendanceTimeStr
        // When StringUtils.isEmpty holds for the description, the placeholder "无" is shown in grey
        // instead of the teacher list.
        if (StringUtils.isEmpty(item.attendanceTeacherListDesc)) {
            tv_teacher_name.text = "无"
            tv_teacher_name.setTextColor(ColorUtils.getColor(R.color.color_999))
        } else {
            tv_teacher_name.text = item.attendanceTeacherListDesc
            tv_teacher_name.setTextColor(ColorUtils.getColor(R.color.color_007eff))
        }
        tv_status.text = item.buzzStatusDesc()

        // The text from buzzStatusDesc() has already been set, but only code 3 (color_e83636) and
        // code 2 (color_ffa818) make it visible. Any other code, for example 1, leaves the label
        // GONE.
        when (item.buzzStatus) {
            3 -> {
                tv_status.visibility = View.VISIBLE
                tv_status.setTextColor(ColorUtils.getColor(R.color.color_e83636))
            }
            2 -> {
                tv_status.visibility = View.VISIBLE
                tv_status.setTextColor(ColorUtils.getColor(R.color.color_ffa818))
            }
            else -> tv_status.visibility = View.GONE
        }
    }
}
