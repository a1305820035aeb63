/*
 * Shows students with an avatar, a name, the grade name joined to the class name, and a select
 * icon. The name is built by RichTextUtils.getMultiRichText from the student name and the current
 * search term. The icon reflects only isActivited and ignores selected. Item clicks can be
 * delivered through ClickListener, which receives both the position and the StudentBean at that
 * position.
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
import com.garlanix.tg.teacher.utils.RichTextUtils

class StudentOutTempClassAdaper(arrayList: ArrayList<StudentBean>) :
    BaseQuickAdapter<StudentBean, BaseViewHolder>(
        R.layout.item_student_out_temp_class,
        arrayList
    ),
    LoadMoreModule {

    /**
     * Stays null until setStrSearch is called. Null is passed straight to getMultiRichText, and
     * how it handles that is decided there.
     */
    private var mStrSearch: String? = null

    override fun convert(holder: BaseViewHolder, item: StudentBean) {
        GlideUtil.glide(holder.getView(R.id.iv_head), item.logo)
        holder.getView<TextView>(R.id.tv_name)
            ?.text = RichTextUtils.getMultiRichText(item.studentName, mStrSearch)
        holder.getView<TextView>(R.id.tv_classes_name)?.text = item.gradeName + item.className
        val selectAll = holder.getView<ImageView>(R.id.iv_select_all)
        selectAll.isActivated = item.isActivited
    }

    fun setStrSearch(strSearch: String) {
        mStrSearch = strSearch
    }

    interface ClickListener {
        fun onItemClick(pos: Int, data: StudentBean)
    }

    fun setOnItemClickListener(listener: ClickListener) {
        // This wraps the base adapter's single item-click listener, so calling it replaces any
        // click listener set earlier. The item is looked up with the position the base adapter
        // reports.
        setOnItemClickListener { _, _, position -> listener.onItemClick(position, getItem(position)) }
    }

}
