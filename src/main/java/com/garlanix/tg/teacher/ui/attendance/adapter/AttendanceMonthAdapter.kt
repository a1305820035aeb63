/*
 * Renders monthly attendance summary rows, each with a title picked from the item's type code, a
 * count and an arrow. When the item's isExpand flag is set, a nested one-column list of its dated
 * records is shown through the inner child adapter. Expansion state lives on each item and convert
 * only reads it, so whatever changes item.isExpand must also get the adapter to rebind.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceMonthItemBean
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceMonthSubBean
import java.text.SimpleDateFormat
import java.util.Date

class AttendanceMonthAdapter(list: java.util.ArrayList<AttendanceMonthSubBean>) :
    BaseQuickAdapter<AttendanceMonthSubBean, BaseViewHolder>(
        R.layout.item_attendance_month,
        list
    ) {

    /**
     * Builds a new layout manager and child adapter on every bind, so a recycled holder never
     * keeps another row's records.
     */
    override fun convert(holder: BaseViewHolder, item: AttendanceMonthSubBean) {
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val timesView = holder.getView<TextView>(R.id.tv_times)
        val arrowView = holder.getView<ImageView>(R.id.iv_arrow)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A type outside 1..4 matches no branch, so the title keeps whatever text the recycled
        // view showed before.
        if (item.type == Month_TYPE_1) {
            titleView.text = "迟到"
        } else if (item.type == Month_TYPE_2) {
            titleView.text = "早退"
        } else if (item.type == Month_TYPE_3) {
            titleView.text = "请假"
        } else if (item.type == Month_TYPE_4) {
            titleView.text = "旷课"
        }
        // The count is joined directly to the unit, so a count of 3 shows "3次".
        timesView.text = "" + item.count + "次"
        // Only visibility depends on the flag; the child list below is built even when the row is
        // collapsed.
        if (item.isExpand) {
            Glide.with(context).load(R.mipmap.ic_arrow_up).into(arrowView)
            recyclerView.visibility = View.VISIBLE
        } else {
            Glide.with(context).load(R.mipmap.ic_arrow_down).into(arrowView)
            recyclerView.visibility = View.GONE
        }
        // A grid with one span lays the records out as a single vertical column.
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        recyclerView.adapter = AttendanceMonthChildAdapter(item.list)
    }

    /**
     * Lists the individual dated records behind one summary row; a null list is passed straight to
     * the base adapter.
     */
    internal class AttendanceMonthChildAdapter(list: java.util.ArrayList<AttendanceMonthItemBean>?) :
        BaseQuickAdapter<AttendanceMonthItemBean, BaseViewHolder>(
            R.layout.item_attendance_month_sub,
            list
        ) {
        /**
         * Reads millis in the device's default time zone and locale.
         */
        fun getHourMinuteSecond(millis: Long): String? {
            return SimpleDateFormat("HH:mm:ss").format(Date(millis))
        }

        /**
         * Produces a zero-padded, dot-separated year, month and day in the default time zone.
         */
        fun millisFormat(millis: Long): String? {
            return SimpleDateFormat("yyyy.MM.dd").format(Date(millis))
        }

        override fun convert(holder: BaseViewHolder, item: AttendanceMonthItemBean) {
            val titleView = holder.getView<TextView>(R.id.tv_title)
            // Joins the formatted date, the week text and amOrPmDesc() with two spaces between
            // each.
            titleView.text = millisFormat(item.attendanceDate) + "  " + item.week + "  " + item.amOrPmDesc()
            // Shows deviationMin followed by the minute unit.
            holder.setText(R.id.tv_times, item.deviationMin.toString() + "分钟")
        }
    }

    companion object {
        //1:迟到 2:早退 3:请假 4:旷课
        val Month_TYPE_1 = 1
        /**
         * These codes are matched against item.type in convert to choose the title.
         */
        val Month_TYPE_2 = 2
        val Month_TYPE_3 = 3
        val Month_TYPE_4 = 4
    }
}
