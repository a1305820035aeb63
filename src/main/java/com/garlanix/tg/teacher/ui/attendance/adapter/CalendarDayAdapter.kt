/*
 * Binds one CalendarDaySubBean per row of item_calendar_day: a half-day label, then a work block
 * and a work-off block, each with two status texts and the school name. convert sets every view on
 * each bind, so a recycled row keeps nothing from its previous item.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter

import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarDaySubBean

import java.util.ArrayList

class CalendarDayAdapter(list: ArrayList<CalendarDaySubBean>) : BaseQuickAdapter<CalendarDaySubBean, BaseViewHolder>(R.layout.item_calendar_day, list) {
    override fun convert(holder: BaseViewHolder, item: CalendarDaySubBean) {
        var ivAMWMTag=holder.getView<TextView>(R.id.tv_attendance_type)


        // An attendanceType of 1 gives "上午". Every other value, including 0 or an unknown code,
        // falls through to "下午".
        if (item.attendanceType==1){
            ivAMWMTag.text="上午"
        }else{
            ivAMWMTag.text="下午"
        }

        holder.setText(R.id.tv_work_status, item.workAttendanceStatusDesc())
        holder.setText(R.id.tv_work_status2, item.workAttendanceStatusDesc2())
        holder.setText(R.id.tv_school_name, item.schoolName)
        // Whether the school name is hidden follows StringUtils.isEmpty on actualWorkAttendanceTime, not
        // on schoolName itself.
        holder.setGone(R.id.tv_school_name,StringUtils.isEmpty(item.actualWorkAttendanceTime))

        holder.setText(R.id.tv_workoff_status, item.workoffAttendanceStatusDesc())
        holder.setText(R.id.tv_workoff_status2, item.workoffAttendanceStatusDesc2())
        // The work-off block shows the same schoolName, but its visibility is keyed on
        // actualWorkOffAttendanceTime rather than the work-time field.
        holder.setText(R.id.tv_school_name2, item.schoolName)
        holder.setGone(R.id.tv_school_name2,StringUtils.isEmpty(item.actualWorkOffAttendanceTime))
    }

}
