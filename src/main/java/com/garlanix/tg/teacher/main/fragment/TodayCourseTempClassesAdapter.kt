/*
 * Binds CourseMode items as temporary-class rows: each bind gives the ll2 card a white rounded
 * background of radius 8 and writes the title.
 */
package com.garlanix.tg.teacher.main.fragment

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CourseMode
import com.garlanix.tg.teacher.utils.setRoundRectBg

class TodayCourseTempClassesAdapter(list: MutableList<CourseMode>?) :
    BaseQuickAdapter<CourseMode, BaseViewHolder>(R.layout.item_today_course_temp_classes, list) {


    override fun convert(holder: BaseViewHolder, item: CourseMode) {

        holder.getView<View>(R.id.ll2).setRoundRectBg(ColorUtils.getColor(R.color.white), 8)
        holder.setText(R.id.tv_title_temporary_classes, item.title)

        (holder.getView(R.id.tv_time) as TextView).visibility=View.GONE


    }
}
