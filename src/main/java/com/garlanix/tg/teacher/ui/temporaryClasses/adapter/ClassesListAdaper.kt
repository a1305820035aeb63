/*
 * Renders a list of strings as rows of one text view and gives the row whose adapter position
 * equals mPositionSelect the selected style: blue background with white bold text. Every other row
 * gets a light grey background with dark normal-weight text. The selection is read only while a
 * row is being bound, so a caller that changes mPositionSelect must rebind the old row and the new
 * row to repaint them.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R

class ClassesListAdaper(arrayList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_create_temp_classes, arrayList),
    LoadMoreModule {

    /**
     * Holds a row index, not an item value. It defaults to 0, so the first row starts out
     * selected. An index outside the list leaves every row unselected.
     */
    var mPositionSelect = 0

    // 设置字体是否变粗，即加粗
    fun setTextBold(textView: TextView, isBold: Boolean) {
        if (isBold)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        else
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textView.invalidate()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        var isSelect = false
        // The match is made by position, so two equal strings in different rows are styled
        // independently.
        if (mPositionSelect == holder.adapterPosition) {
            isSelect = true
        }
        val tvClassName = holder.getView<TextView>(R.id.tv_classes_name)
        tvClassName.setBackgroundColor(
            ColorUtils.getColor(
                if (isSelect) R.color.color_007eff else R.color.color_f4f4f4
            )
        )
        tvClassName.setTextColor(ColorUtils.getColor(if (isSelect) R.color.white else R.color.color_333))
        tvClassName.text = item
        setTextBold(tvClassName, isSelect)

    }
}
