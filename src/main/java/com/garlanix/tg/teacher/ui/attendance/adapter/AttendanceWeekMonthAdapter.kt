/*
 * Renders the week/month statistics list as two collapsible sections: type 1 holds lessons already
 * attended, type 2 holds lessons missing a punch. Expansion is kept in two adapter-wide flags, so
 * tapping a header flips every row of that type and rebinds the whole list. Each bind builds a
 * nested child adapter with its own child-click handler. Taps on tv_cancel pass a lock check, then
 * go by buzzStatus to a confirm dialog, a Flutter route or the host callback, while taps on rl go
 * to the class callback. The host must assign both lateinit listeners before any record is tapped,
 * or reading them throws UninitializedPropertyAccessException.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceStatisticBean
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceStatisticSubBean
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.ListUtils

class AttendanceWeekMonthAdapter(list: ArrayList<AttendanceStatisticBean>) :
    BaseQuickAdapter<AttendanceStatisticBean, BaseViewHolder>(R.layout.item_attendance_week_month, list) {

    /**
     * Shared by all type 1 rows instead of being stored per item; starts collapsed.
     */
    var isExpand = false
    /**
     * Same shared expand flag, used by type 2 rows.
     */
    var isExpandAbsent = false

    /**
     * Gets the record after a confirmed action for statuses 1, 2 and 4.
     */
    lateinit var mIClickListener: (AttendanceStatisticSubBean) -> Unit
    /**
     * Gets the record when its rl area is tapped.
     */
    lateinit var mIClickClassListener: (AttendanceStatisticSubBean) -> Unit

    override fun convert(holder: BaseViewHolder, item: AttendanceStatisticBean) {
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val timesView = holder.getView<TextView>(R.id.tv_times)
        val arrowView = holder.getView<ImageView>(R.id.iv_arrow)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // For a type other than 1 or 2, both stay at these defaults and the child adapter gets a
        // null list.
        var attendanceArr: ArrayList<AttendanceStatisticSubBean>? = null
        var isCheckBoxVisibility = false
        when (item.type) {
            Month_TYPE_1 -> {
                //考勤
                titleView.text = "已考勤"
                // A null list counts as 0, so three entries show "共3节".
                timesView.text = "共" + (item.attendanceList?.size?:0) + "节"
                timesView.setTextColor(ColorUtils.getColor(R.color.color_999))
                holder.setText(R.id.tv_hint, "若不是自己上的课请主动取消打卡")
                // The hint is hidden when the attended list is empty or null.
                holder.setGone(R.id.tv_hint, ListUtils.isEmpty(item.attendanceList))
                isCheckBoxVisibility = true
                attendanceArr = item.attendanceList
                if (isExpand) {
                    Glide.with(context).load(R.mipmap.ic_arrow_up).into(arrowView)
                    recyclerView.visibility = View.VISIBLE
                } else {
                    Glide.with(context).load(R.mipmap.ic_arrow_down).into(arrowView)
                    recyclerView.visibility = View.GONE
                }
                val rl: RelativeLayout = holder.getView(R.id.rl)
                rl.setOnClickListener {
                    // Flips the shared flag, then rebinds every row, because all rows of this type
                    // read the same flag.
                    isExpand = !isExpand
                    notifyDataSetChanged()
                }
            }

            Month_TYPE_2 -> {
                //缺卡课节
                titleView.text = "缺卡课节"
                timesView.text = "共" + (item.absentAttendanceList?.size?:0) + "节"
                // The count turns red only when missing lessons exist, and grey otherwise.
                if (!ListUtils.isEmpty(item.absentAttendanceList)) {
                    timesView.setTextColor(ColorUtils.getColor(R.color.color_e83636))
                } else {
                    timesView.setTextColor(ColorUtils.getColor(R.color.color_999))
                }
                holder.setText(R.id.tv_hint, "若是自己上的课忘记打卡请主动申请补卡")
                holder.setGone(R.id.tv_hint, ListUtils.isEmpty(item.absentAttendanceList))
                isCheckBoxVisibility = false
                attendanceArr = item.absentAttendanceList
                if (isExpandAbsent) {
                    Glide.with(context).load(R.mipmap.ic_arrow_up).into(arrowView)
                    recyclerView.visibility = View.VISIBLE
                } else {
                    Glide.with(context).load(R.mipmap.ic_arrow_down).into(arrowView)
                    recyclerView.visibility = View.GONE
                }
                val rl: RelativeLayout = holder.getView(R.id.rl)
                rl.setOnClickListener {
                    isExpandAbsent = !isExpandAbsent
                    notifyDataSetChanged()
                }
            }
        }
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        // Passes true for the attended section and false for the missing section.
        val adapter = AttendanceMonthChildAdapter(attendanceArr, isCheckBoxVisibility)
        // Only clicks on these two ids reach the listener below.
        adapter.addChildClickViewIds(R.id.tv_cancel, R.id.rl)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes the same list given to this child adapter, so it picks the
                // tapped record from this bind's captured list.
                val mAttendanceStatisticSubBean: AttendanceStatisticSubBean = attendanceArr!![position]
                if (view.id == R.id.tv_cancel) {
                    // A locked record shows the lock hint and nothing else runs.
                    if (!mAttendanceStatisticSubBean.isEnable()) {
                        DataUtil.lockHint(context as Activity)
                        return
                    }
                    //1:已打卡 2:已考勤，点击后确认取消打卡 3:补卡申请，点击后申请补卡 4:申请中，点击后确认取消补卡申请
                    when (mAttendanceStatisticSubBean.buzzStatus) {
                        // Statuses 1 and 2 show the same confirmation before calling
                        // mIClickListener.
                        1 -> {
                            val dialog = ComponentDialog(
                                context,
                                "取消确认",
                                "下课后不可重新打卡，是否确认取消"
                            )
                            dialog.setIClickConfirmListener {
                                mIClickListener.invoke(mAttendanceStatisticSubBean)
                            }
                            dialog.show()
                        }
                        2 -> {
                            val dialog = ComponentDialog(
                                context,
                                "取消确认",
                                "下课后不可重新打卡，是否确认取消"
                            )
                            dialog.setIClickConfirmListener {
                                mIClickListener.invoke(mAttendanceStatisticSubBean)
                            }
                            dialog.show()
                        }
                        3 -> {
                            // Opens the Flutter card-replacement route; no host callback is
                            // invoked for status 3.
                            JumpUtil.jumpFlutter(context, "/cardReplacementApplication")
                        }
                        // Reuses mIClickListener, so for statuses 1, 2 and 4 the record's
                        // buzzStatus is the only thing that tells the actions apart.
                        4 -> {
                            val dialog = ComponentDialog(
                                context,
                                "取消确认",
                                "是否确定取消补卡申请？",
                            )
                            dialog.setIClickConfirmListener {
                                mIClickListener.invoke(mAttendanceStatisticSubBean)
                            }
                            dialog.show()
                        }
                    }
                }
                // Checked separately from the tv_cancel branch and only reached for taps on rl.
                if (view.id == R.id.rl) {
                    mIClickClassListener.invoke(mAttendanceStatisticSubBean)
                }
            }
        })
        recyclerView.adapter = adapter
    }

    /**
     * Shows one line per lesson record: date and course, a status action label, and markers for
     * joint punch, pending application and temporary class.
     */
    internal class AttendanceMonthChildAdapter(
        list: ArrayList<AttendanceStatisticSubBean>?,
        var hasAttendance: Boolean
    ) : BaseQuickAdapter<AttendanceStatisticSubBean, BaseViewHolder>(
            R.layout.item_attendance_week_month_sub,
            list
        ) {

        override fun convert(holder: BaseViewHolder, item: AttendanceStatisticSubBean) {
            val titleView = holder.getView<TextView>(R.id.tv_title)
            // Joins attendanceDateStr and courseName with two spaces.
            titleView.text = item.attendanceDateStr + "  " + item.courseName
            // Other teachers' names are joined with "、", so teachers A and B give "与A、B老师共同打卡".
            if (item.buzzStatus == 2) {//共同打卡
                var teacherName = ""
                for (i in 0 until item.otherTeacherList.size) {
                    if (i > 0) {
                        teacherName += "、"
                    }
                    teacherName += item.otherTeacherList[i].teacherName
                }
                holder.setText(R.id.tv_common_punch_card, "与" + teacherName + "老师共同打卡")
            }
            //1:已打卡 2:已考勤 3:补卡申请 4:申请中
            holder.setGone(R.id.tv_common_punch_card, item.buzzStatus != 2)
            holder.setText(R.id.tv_cancel, item.buzzStatusDesc())
            if (item.lockStatus == 1 && item.buzzStatus != 3) {
                when (item.buzzStatus) {
                    1, 2, 3, 4, 5 -> {
                    }
                }
            }
            // Grey when isEnable() is false and blue otherwise, the same check that blocks taps in
            // the outer handler.
            holder.setTextColor(R.id.tv_cancel, ColorUtils.getColor(if (!item.isEnable()) R.color.color_999 else R.color.color_007eff))
            // The applying marker shows only for status 4.
            holder.setGone(R.id.is_applying, item.buzzStatus != 4)
            // The temporary-class icon shows only when tempCourseFlag is 1.
            holder.setGone(R.id.iv_temporary_classes, item.tempCourseFlag != 1)
        }
    }

    companion object {
        //1:已考勤 2:缺卡课节
        val Month_TYPE_1 = 1
        /**
         * Matched against item.type in convert to choose which section a row renders.
         */
        val Month_TYPE_2 = 2
    }

}
