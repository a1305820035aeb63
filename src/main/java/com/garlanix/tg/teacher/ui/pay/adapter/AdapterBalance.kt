/*
 * Binds each DeductionDetailModel to an item_balance_desc row, showing the child name and the
 * deducted amount.
 */
package com.garlanix.tg.teacher.ui.pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.pay.model.DeductionDetailModel

/**
 * description ：显示账户余额的子项adapter
 */
class AdapterBalance : BaseQuickAdapter<DeductionDetailModel, BaseViewHolder>
            (R.layout.item_balance_desc,null){

    override fun convert(holder: BaseViewHolder, item: DeductionDetailModel) {
        // A null childName shows as an empty title, not the text "null".
        holder.setText(R.id.tv_title, item.childName?:"")
        holder.setText(R.id.tv_balance, item.deductionAmount.toString())
    }
}
