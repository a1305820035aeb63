/*
 * Shows search results as student rows with an avatar, the name, the grade name joined to the
 * class name, and a select icon. In each name, the first case-sensitive occurrence of the current
 * search term is coloured red. The term lives in mStrSearch, is set by setStrSearch and is applied
 * only when rows are bound. Set it before the results are loaded or refreshed.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.utils.GlideUtil

class SearchStudentListAdaper(arrayList: ArrayList<StudentBean>) :
    BaseQuickAdapter<StudentBean, BaseViewHolder>(
        R.layout.item_temp_search_student,
        arrayList
    ),
    LoadMoreModule {

    var mPositionSelct = 0

    private var mStrSearch = ""

    override fun convert(holder: BaseViewHolder, item: StudentBean) {
        GlideUtil.glide(holder.getView(R.id.iv_head), item.logo)
        holder.getView<TextView>(R.id.tv_name)?.text = getExchangeText(item.studentName)
        holder.getView<TextView>(R.id.tv_classes_name)?.text = item.gradeName + item.className
        val selectAll = holder.getView<ImageView>(R.id.iv_select_all)
        // Two independent flags drive the icon. Enabled is cleared for students already marked
        // selected, and activated follows isActivited, so the layout's drawable can show each
        // combination.
        selectAll.isEnabled = !item.selected
        selectAll.isActivated = item.isActivited
    }

    //搜索词着色
    fun getExchangeText(source: String): CharSequence {
        val s = source
        val spanText = SpannableString(source)
        // The third argument is ignoreCase = false, so the match is case-sensitive and only the
        // first hit counts. For example, "Li Ming" searched with "Ming" gives start 3, while
        // "ming" gives -1 and the name is left uncoloured.
        val start = s.indexOf(mStrSearch, 0, false)
        // 名字中不含搜索词时不着色
        if (start < 0) {
            return spanText
        }
        // The span exists only to recolour the text, and its onClick does nothing. Overriding
        // updateDrawState without calling super also drops the underline that ClickableSpan would
        // otherwise draw.
        val span = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                //改变Span的颜色
                ds.color = ColorUtils.getColor(R.color.color_ff0000)
            }

            override fun onClick(widget: View) {

            }
        }
        // The span covers from start up to start plus the term length. With the "Li Ming" example
        // that is the range 3 to 7, which is exactly "Ming".
        spanText.setSpan(
            span,
            start,
            start + mStrSearch.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }

    /**
     * This only stores the term. Rows already on screen keep their old highlighting until the
     * adapter is notified to rebind them.
     */
    fun setStrSearch(strSearch: String) {
        mStrSearch = strSearch
    }

}
