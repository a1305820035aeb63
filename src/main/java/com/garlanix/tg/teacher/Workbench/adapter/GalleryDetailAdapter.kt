/*
 * Shows uploaded photos grouped by upload date, with each group in a four-column nested grid
 * inside a PickRecyclerView. Each cell stores its layout position in its view tag. A touch
 * listener on the grid reads that tag back to find which photo the finger is over during a
 * horizontal drag, and selects or deselects photos in bulk. The isEdit flag controls whether
 * selector icons show; setIsEdit redraws, while setEdit only stores the flag.
 */
package com.garlanix.tg.teacher.Workbench.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.common.utils.SizeUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean
import com.garlanix.tg.teacher.Workbench.bean.UploadModel
import com.garlanix.tg.teacher.upload.DataString

import java.util.ArrayList

class GalleryDetailAdapter(var list: ArrayList<GalleryDetailBean>) :
    BaseQuickAdapter<GalleryDetailBean, BaseViewHolder>(R.layout.item_gallery_detail, list), LoadMoreModule {
    /**
     * lateinit, so reading it before setISelectItemClitener has been called throws.
     */
    lateinit var listener: ISelectItemClitener

    private var isEdit = false
    var screenWidth = ScreenUtils.getScreenWidth()
    /**
     * Four square cells share the screen width minus a 23dp margin, using integer division. On a
     * 1080px-wide screen where 23dp is 69px, each cell is 1011 / 4 = 252px.
     */
    var itemWidth = (screenWidth - SizeUtils.dp2px(23F)) / 4

    private fun setRecyclerviewPic(rv: PickRecyclerView, item: GalleryDetailBean) {
        rv.layoutManager = GridLayoutManager(context, 4)
        val list = item.uploadModels
        val adapter =
            object : BaseQuickAdapter<UploadModel, BaseViewHolder>(R.layout.item_gallery_detail_sub, list) {
                override fun convert(helper: BaseViewHolder, item: UploadModel) {
                    // The touch listener at the grid level reads this tag to map the view under
                    // the finger back to an item index.
                    helper.itemView.tag = helper.layoutPosition
                    val imageView = helper.getView<ImageView>(R.id.iv_pic)
                    val rl = imageView.layoutParams as RelativeLayout.LayoutParams
                    rl.width = itemWidth
                    rl.height = itemWidth
                    imageView.layoutParams = rl
                    Glide.with(context).load(item.imageUrl).into(imageView)
                    helper.getView<ImageView>(R.id.iv_selector).isActivated = item.isSelect
                    // Reads the outer adapter's flag on each bind, so a change made with setEdit
                    // appears only after the next rebind.
                    helper.getView<ImageView>(R.id.iv_selector).visibility = if (isEdit()) View.VISIBLE else View.GONE
                }
            }
        rv.adapter = adapter
        rv.dispatchTouchEventListener = object : PickRecyclerView.DispatchTouchEventListener {
            // The drag start point; every move is measured against it, not against the previous
            // move event.
            private var downX = 0
            private var downY = 0
            var isFirst = false
            var mIsSelect = false //判定为执行选中/取消选中操作
            // Remembers the last cell handled so the same cell is not set again on each move event
            // while the finger stays over it.
            var lastPostion = -1
            override fun action(ev: MotionEvent) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.x.toInt()
                        downY = ev.y.toInt()
                        isFirst = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val curMoveX = ev.x.toInt()
                        val curMoveY = ev.y.toInt()

                        val deltaX: Int = curMoveX - downX
                        val deltaY: Int = curMoveY - downY
                        val xDiff: Int = Math.abs(deltaX)
                        val yDiff: Int = Math.abs(deltaY)
                        // 横向滑动时批量选中经过的图片
                        if (xDiff > yDiff) {
                            // Leaves the whole handler when the finger is over a gap between
                            // cells.
                            val child = rv.findChildViewUnder(ev.x, ev.y) ?: return
                            val selFinger = child.getTag() as Int
                            if (lastPostion == selFinger) {
                                return
                            }
                            lastPostion = selFinger

                            // If the cell has no laid-out holder, nothing changes, yet lastPostion
                            // already points at it.
                            val holder = rv.findViewHolderForLayoutPosition(selFinger)
                            if (holder is BaseViewHolder) {
                                var item = adapter.getItem(selFinger)
                                if (isFirst) {//判定为初次选中
                                    // The first cell crossed sets the mode. Starting on an
                                    // unselected photo makes mIsSelect true, so every later cell
                                    // crossed becomes selected, even ones that were already
                                    // selected.
                                    mIsSelect = !item.isSelect //第一次传入相反操作，之后传入一致
                                    isFirst = false
                                }
                                item.isSelect = mIsSelect
                                // Updates the icon on the existing view directly instead of asking
                                // the adapter to rebind.
                                holder.getView<ImageView>(R.id.iv_selector).isActivated = mIsSelect
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Clears the last cell so the next gesture can act on the same cell again;
                        // isFirst is re-armed on the next down event.
                        lastPostion = -1

                    }
                }
            }
        }
    }


    fun isEdit(): Boolean {
        return isEdit
    }

    /**
     * Stores the flag without redrawing; use setIsEdit when visible cells must update.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
    }

    fun setIsEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }


    fun setISelectItemClitener(listener: ISelectItemClitener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: GalleryDetailBean) {
        helper.setText(R.id.tv_time, DataString.getYearMonthDay(item.uploadDate))
        setRecyclerviewPic(helper.getView(R.id.rv), item)
    }

    interface ISelectItemClitener {
        fun selectItem(selectSize: Int)
    }
}
