/*
 * Shows students as rows with an avatar, the plain name and a select icon, with no search
 * highlighting and no class name. The backing list may be null. Icon enabled state is the inverse
 * of selected, and the activated state follows isActivited.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.utils.GlideUtil

class StudentListAdaper(arrayList: ArrayList<StudentBean>?) :
    BaseQuickAdapter<StudentBean, BaseViewHolder>(
        R.layout.item_temp_student,
        arrayList
    ),
    LoadMoreModule {

    var mPositionSelct = 0

    override fun convert(holder: BaseViewHolder, item: StudentBean) {
        GlideUtil.glide(holder.getView(R.id.iv_head), item.logo)
        holder.getView<TextView>(R.id.tv_name)?.text = item.studentName
        val selectAll = holder.getView<ImageView>(R.id.iv_select_all)
        // Students already marked selected get a disabled icon, so the drawable can show them
        // differently from unselected students.
        selectAll.isEnabled = !item.selected
        selectAll.isActivated = item.isActivited
    }

}
