/*
 * Lists banks with a single selection. A click moves mSelectBank to the tapped bank and redraws
 * only the old row and the new row. convert then marks a row as selected when its bank equals
 * mSelectBank.
 */
package com.garlanix.tg.teacher.ui.pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.pay.model.Bank
import com.garlanix.tg.teacher.utils.GlideUtil

/**
 * description ：选择银行的adapter
 */

class BankSelectAdapter(data: MutableList<Bank>) : BaseQuickAdapter<Bank, BaseViewHolder>
(R.layout.item_bank,data){

    init {
        setOnItemClickListener { adapter, view, position ->
           mSelectBank?.run {
               // The old row is found by equality and redrawn so that its marker clears.
               val index = data.indexOf(this)
               notifyItemChanged(index)
           }
            mSelectBank = data[position]
            notifyItemChanged(position)
        }
    }

    fun getMSelectBank():Bank?{
        return mSelectBank
    }

    /**
     * 手动调用确保默认选中第一个
     */
    fun hasSelectBank(){
        // Picks the first bank only when nothing is chosen yet. On an empty list the selection
        // stays null. No redraw is requested here.
        if(mSelectBank == null && data.isNotEmpty()) mSelectBank = data[0]
    }

    private var mSelectBank: Bank? = null

    override fun convert(helper: BaseViewHolder, bean: Bank) {
        helper.itemView.let {
            GlideUtil.glide(it.findViewById(R.id.iv_logo),bean.logoUrl)
            it.findViewById<ImageView>(R.id.iv_select)!!.isSelected = bean == mSelectBank
            it.findViewById<TextView>(R.id.tv_name)!!.text = bean.name
            // The divider is hidden only on the last row. For example, with 3 banks the row at
            // position 2 has no line.
            helper.getView<View>(R.id.line).visibility = if (helper.layoutPosition == data.size -1) View.GONE else View.VISIBLE
        }
    }
}
