/*
 * Binds approval record rows into the item_approve_record layout for a paged list that supports
 * load-more. Binding only styles the status label and reads nothing from the model.
 */
package com.garlanix.tg.teacher.ui.infoCollect.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.infoCollect.model.ApproveRecordModel
import com.garlanix.tg.teacher.utils.setRoundRectBg

class ApproveRecordAdaper :
    BaseQuickAdapter<ApproveRecordModel, BaseViewHolder>(R.layout.item_approve_record), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ApproveRecordModel) {
        // Gives the status label a white rounded background with a red stroke; 3f and 0.5 are the
        // second and third arguments to setRoundRectBg.
        holder.getView<TextView>(R.id.tv_status_desc).setRoundRectBg(
            ColorUtils.getColor(R.color.white),
            3f,
            0.5,
            ColorUtils.getColor(R.color.color_e83636)
        )

    }

}
