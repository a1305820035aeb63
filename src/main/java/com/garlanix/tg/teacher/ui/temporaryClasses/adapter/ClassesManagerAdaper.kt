/*
 * Renders each CourseMode as a card showing its title, its type name and its student count
 * followed by 名. The card also has four action views whose rounded backgrounds are drawn in code
 * on every bind. The adapter is built with a null list, so its rows come only from data the caller
 * gives the base adapter later.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CourseMode
import com.garlanix.tg.teacher.utils.setRoundRectBg

class ClassesManagerAdaper() :
    BaseQuickAdapter<CourseMode, BaseViewHolder>(
        R.layout.item_temp_classes,
        null
    ),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CourseMode) {
        // The attendance view gets a filled blue background. Delete, edit and student-manage each
        // pass the same white fill, 13f, 0.5 and grey arguments, so changing that shared style
        // means editing all three calls.
        holder.getView<View>(R.id.tv_go_attendance)
            .setRoundRectBg(
                ColorUtils.getColor(R.color.color_007eff),
                15
            )
        holder.getView<View>(R.id.tv_delete)
            .setRoundRectBg(
                ColorUtils.getColor(
                    R.color.white
                ), 13f, 0.5, ColorUtils.getColor(R.color.color_ccc)
            )

        holder.getView<View>(R.id.tv_edit)
            .setRoundRectBg(
                ColorUtils.getColor(
                    R.color.white
                ), 13f, 0.5, ColorUtils.getColor(R.color.color_ccc)
            )

        holder.getView<View>(R.id.tv_student_manage)
            .setRoundRectBg(
                ColorUtils.getColor(
                    R.color.white
                ), 13f, 0.5, ColorUtils.getColor(R.color.color_ccc)
            )
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_type_name, item.typeName)
        // The count is placed in a string template, so a value of 12 shows as "12名".
        holder.setText(R.id.tv_student_count, "${item.studentCount}名")
    }
}
