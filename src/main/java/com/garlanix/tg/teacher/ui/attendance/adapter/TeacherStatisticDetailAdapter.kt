/*
 * Binds Attendance rows for one teacher's statistic detail. From each record's
 * attendanceTeacherList, the entry whose id equals teacherId goes into its own label, and the
 * remaining teachers are listed beside it. Temporary courses (tempCourseFlag 1) show a marked
 * title and the formatted punch time, while other courses show the start time. The layout's own
 * teacher-name colour is cached on the view, so it can be restored after a recycled row showed the
 * grey placeholder.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.attendance.bean.Attendance
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceTeacher
import com.garlanix.tg.teacher.ui.attendance.util.TextAddImageUtil
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils

import java.util.ArrayList

class TeacherStatisticDetailAdapter(list: ArrayList<Attendance>) : BaseQuickAdapter<Attendance, BaseViewHolder>(R.layout.item_teacher_statistic_detail, list) {
    /**
     * Must be set before rows are bound. While it stays -1, only list entries whose teacherId is
     * -1 count as the current teacher.
     */
    var teacherId:Long=-1
    override fun convert(holder: BaseViewHolder, item: Attendance) {
        val position = holder.layoutPosition
        holder.setGone(R.id.line, position == 0)
        val tv_time = holder.getView<AppCompatTextView>(R.id.tv_time)
        val tv_teacher_name_self = holder.getView<TextView>(R.id.tv_teacher_name_self)
        val tv_teacher_name = holder.getView<TextView>(R.id.tv_teacher_name)
        val tv_start_time = holder.getView<TextView>(R.id.tv_start_time)
        val ll_start_time = holder.getView<LinearLayout>(R.id.ll_start_time)
        val ll_punch_card_time = holder.getView<LinearLayout>(R.id.ll_punch_card_time)
        val tv_punch_card_time = holder.getView<TextView>(R.id.tv_punch_card_time)
        if(item.tempCourseFlag==1){
            // The title text is handed to TextAddImageUtil along with R.mipmap.ic_temporary
            // instead of being assigned directly. The two time rows swap visibility, so exactly
            // one of them is shown in either branch.
            TextAddImageUtil.addImage(
                    tv_time
                    ,item.attendanceTimeStr + " " + item.courseName,R.mipmap.ic_temporary)
            ll_start_time.visibility=View.GONE
            ll_punch_card_time.visibility=View.VISIBLE
            tv_punch_card_time.text= DataString.getYearMonthDayMinuteSecond(item.teacherAttendanceTime)
        }else{
            tv_time.text = item.attendanceTimeStr + " " + item.courseName
            ll_start_time.visibility=View.VISIBLE
            ll_punch_card_time.visibility=View.GONE
            tv_start_time.text=item.startTime
        }

        // The layout's original colours are saved once per view as a tag keyed by the
        // tv_teacher_name id, before any setTextColor call. The else branch below casts this tag
        // back, so it depends on this line running first.
        if (tv_teacher_name.getTag(R.id.tv_teacher_name) == null) tv_teacher_name.setTag(R.id.tv_teacher_name, tv_teacher_name.textColors)
        if (StringUtils.isEmpty(item.attendanceTeacherListDesc)) {
            tv_teacher_name.text = "无"
            tv_teacher_name.setTextColor(ColorUtils.getColor(R.color.color_999))
            tv_teacher_name_self.visibility=View.GONE
        } else {
            tv_teacher_name.setTextColor(tv_teacher_name.getTag(R.id.tv_teacher_name) as ColorStateList)
            // Split the attendance teachers into the current teacher and the others
            var attendanceTeacher:ArrayList<AttendanceTeacher> = ArrayList()
            for (attendanceTeacherItem in item.attendanceTeacherList){
                if(teacherId==attendanceTeacherItem.teacherId){
                    attendanceTeacher.add(attendanceTeacherItem)
                }
            }

            var otherAttendanceTeacher:ArrayList<AttendanceTeacher> = ArrayList()
            for (attendanceTeacherItem in item.attendanceTeacherList){
                if(teacherId!=attendanceTeacherItem.teacherId){
                    otherAttendanceTeacher.add(attendanceTeacherItem)
                }
            }

            if(ListUtils.isEmpty(attendanceTeacher)){
                tv_teacher_name_self.visibility=View.GONE
                tv_teacher_name.text = item.attendanceTeacherListDesc

            }else{
                tv_teacher_name_self.visibility=View.VISIBLE
                // If the current teacher appears more than once in the list, only the first
                // matching entry's name is shown.
                tv_teacher_name_self.text=attendanceTeacher.get(0).teacherName

                var names=""
                // The size check is on the full list. If the list holds a single entry and that
                // entry is the current teacher, names stays empty. Example: entries A (id 5) and B
                // (id 7) with teacherId 5 put A in tv_teacher_name_self, and B is appended after a
                // "、".
                if(item.attendanceTeacherList.size>=2){
                    for (otherAttendanceItem in otherAttendanceTeacher){
                        names="${names}${"、"}${otherAttendanceItem.teacherName}"
                    }
                }

                tv_teacher_name.text=names
            }
        }
    }
}
