/*
 * Binds live history entries into rows that show room name, status and creation time, with an edit
 * mode for multi-selection. setIsEdit and setIsSelectAll change shared state and rebind every row.
 * convert reads isEdit to show or hide each row's selection icon, and item.isSelected for its
 * activated state. delectDesc counts the selected entries for the delete button label. Rows for
 * rooms that are live swap the status text for an animated indicator.
 */
package com.garlanix.tg.teacher.ui.live.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.common.MyBaseViewHolder
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean
import com.garlanix.tg.teacher.utils.DataString

class MyLiveAdapter(var list: ArrayList<LiveHistoryBean>) :
    BaseQuickAdapter<LiveHistoryBean, MyBaseViewHolder>(R.layout.item_my_live, list), LoadMoreModule {
    var isEdit = false

    /**
     * 底部删除按钮文案
     */
    fun delectDesc(): String {
        // The count covers the whole data set: with three selected entries the label is the delete
        // string followed by "(3)", and with none it is the bare string.
        var desc = context.getString(R.string.common_delete)
        var selectCount = data.filter { it.isSelected }.count()
        if (selectCount > 0) {
            desc += "(${selectCount})"
        }

        return desc
    }

    /**
     * 屏幕宽度
     */
    var screenWidth: Int = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())

    fun setIsEdit(isEditMode: Boolean) {
        isEdit = isEditMode
        // Rebinding all rows is needed because convert reads isEdit to toggle each selection icon.
        notifyDataSetChanged()

    }

    /**
     * 设置全部选中
     */
    fun setIsSelectAll(isSelectAll: Boolean) {
        data.forEach {
            it.isSelected = isSelectAll
        }
        // Rebinds every row so each selection icon's activated state matches the new flag.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: MyBaseViewHolder, item: LiveHistoryBean) {

        holder.setText(R.id.tv_room_name, item.liveRoomName)
            .setText(R.id.tv_room_status, item.liveStatusDesc())
            .setText(R.id.tv_time, DataString.getYearMonthDayMinuteSecond(item.createdTime))
            .setGone(R.id.iv_select_status, !isEdit)
        holder.setActivated(R.id.iv_select_status, item.isSelected)

        //判断 直播中
        if (item.isLiving()) {
            // Both branches set both views, since a recycled holder may still carry the other
            // row's state.
            holder.getView<LinearLayout>(R.id.ll_living).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_room_status).visibility = View.GONE


            var imgLiving = holder.getView<ImageView>(R.id.iv_living)
            Glide.with(context).load(R.mipmap.gif_living).into(imgLiving)
        } else {
            holder.getView<LinearLayout>(R.id.ll_living).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_room_status).visibility = View.VISIBLE

        }

        var liveInfoLayout = holder.getView<RelativeLayout>(R.id.rl_live_info)
        var layoutParams = liveInfoLayout.layoutParams
        // The info width is the screen width minus 30 dp; on a 360 dp screen that is 330 dp,
        // converted back to pixels.
        layoutParams.width = SizeUtils.dp2px((screenWidth - 30).toFloat())
    }
}
