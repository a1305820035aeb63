/*
 * Binds today's timetable rows: each bind writes the title, time label and status label, then
 * picks a colour scheme from courseStatus. Each of the three status branches sets the same things:
 * the card background, the arrow icon and its visibility, all three text colours and the line
 * colour. So when a recycled row moves between these statuses, none of its old styling is left
 * over.
 */
package com.garlanix.tg.teacher.main.fragment

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.main.bean.CourseTimetableBean
import com.garlanix.tg.teacher.utils.setRoundRectBg

class TodayCourseNewAdapter(list: MutableList<CourseTimetableBean>?) :
    BaseQuickAdapter<CourseTimetableBean, BaseViewHolder>(R.layout.item_today_course_new, list) {


    override fun convert(holder: BaseViewHolder, item: CourseTimetableBean) {

        // The card container is made visible on every bind, before any status branch runs.
        holder.getView<View>(R.id.ll).visibility = View.VISIBLE
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_time, item.courseTimeLabel)
            .setText(R.id.tv_status_desc, item.courseStatusLabel)


        // Only statuses 1, 2 and 3 have a branch. Any other value skips all styling, so the row
        // keeps the colours and arrow of whatever course the holder last showed.
        when (item.courseStatus) {
            1 -> {
                //灰色
                holder.getView<View>(R.id.ll).setRoundRectBg(ColorUtils.getColor(R.color.white), 8)
                holder.setImageResource(R.id.iv, R.mipmap.icon_home_gray_gointo_logo)
                (holder.getView(R.id.iv) as ImageView).visibility=View.VISIBLE
                holder.setTextColorRes(R.id.tv_status_desc, R.color.color_999)
                holder.setTextColorRes(R.id.tv_title, R.color.color_333)
                holder.setTextColorRes(R.id.tv_time, R.color.color_333)
                holder.setBackgroundColor(R.id.line, ColorUtils.getColor(R.color.white))
            }

            // Status 2 differs from status 1 only in hiding the arrow and greying the title and
            // time to color_999 as well.
            2 -> {
                //灰色，隐藏箭头
                holder.getView<View>(R.id.ll).setRoundRectBg(ColorUtils.getColor(R.color.white), 8)
                holder.setImageResource(R.id.iv, R.mipmap.icon_home_gray_gointo_logo)
                (holder.getView(R.id.iv) as ImageView).visibility=View.GONE
                holder.setTextColorRes(R.id.tv_status_desc, R.color.color_999)
                holder.setTextColorRes(R.id.tv_title, R.color.color_999)
                holder.setTextColorRes(R.id.tv_time, R.color.color_999)
                holder.setBackgroundColor(R.id.line, ColorUtils.getColor(R.color.white))
            }

            // Status 3 uses the orange arrow and orange status text; title and time get back their
            // layout colour, as with status 1, in case the row last showed a status 2 course.
            3 -> {
                //橙色
                holder.getView<View>(R.id.ll).setRoundRectBg(ColorUtils.getColor(R.color.white), 8)
                holder.setImageResource(R.id.iv, R.mipmap.icon_home_6400_logo)
                (holder.getView(R.id.iv) as ImageView).visibility=View.VISIBLE
                holder.setTextColorRes(R.id.tv_status_desc, R.color.color_FA6400)
                holder.setTextColorRes(R.id.tv_title, R.color.color_333)
                holder.setTextColorRes(R.id.tv_time, R.color.color_333)
                holder.setBackgroundColor(R.id.line, ColorUtils.getColor(R.color.white))
            }
        }

    }
}
