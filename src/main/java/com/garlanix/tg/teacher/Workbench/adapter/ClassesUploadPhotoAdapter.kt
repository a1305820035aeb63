/*
 * Binds each class upload entry to a row that shows either an "add" placeholder or a picture or
 * video thumbnail. Video rows also get a duration label and an upload-status badge. The mEditable
 * flag is shared by every row and decides whether the delete icon shows. setEditable only changes
 * the flag, so rows already on screen keep their old state until the caller refreshes the adapter.
 */
package com.garlanix.tg.teacher.Workbench.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.VideoFrameUtil
import com.garlanix.tg.teacher.Workbench.bean.ClassesLocalBean
import com.garlanix.tg.teacher.Workbench.bean.ClassesServerBean
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean

import java.util.ArrayList

class ClassesUploadPhotoAdapter(var mList: ArrayList<ClassesLocalBean>?) :
    BaseQuickAdapter<ClassesLocalBean, BaseViewHolder>(R.layout.item_classes_upload_photo, mList) {
    var mEditable: Boolean = true

    /**
     * Does not notify the adapter, so a redraw is needed before visible rows show or hide their
     * delete icon.
     */
    fun setEditable(editable: Boolean) {
        mEditable = editable
    }

    override fun convert(holder: BaseViewHolder, item: ClassesLocalBean) {
        // Shows the top line only for layout positions 0, 1 and 2; for example, position 3 or any
        // later row hides it.
        holder.setGone(
            R.id.iv_line_top,
            holder.layoutPosition != 0 && holder.layoutPosition != 1 && holder.layoutPosition != 2
        )
        // An add entry shows only the add block and skips all image, time and status binding.
        if (item.type == UploadPhotoBean.TYPE_ADD) {
            holder.setGone(R.id.ll_add, false)
            holder.setGone(R.id.rl_image, true)
        } else {
            holder.setGone(R.id.ll_add, true)
            holder.setGone(R.id.rl_image, false)
            var ivImage = holder.getView<ImageView>(R.id.iv_image)
            var tvUpload = holder.getView<TextView>(R.id.tv_upload_status)
            // Every branch sets tv_time and tvUpload visibility explicitly, because recycled
            // holders keep whatever a previous row left. A video row shows its duration, its first
            // frame and a status badge that is blue only while waiting and black otherwise.
            if (item.fileType == ClassesServerBean.TYPE_VIDEO) {
                holder.setText(R.id.tv_time, item.getDurationDesc())
                holder.setGone(R.id.tv_time, false)
                VideoFrameUtil.loadFirst(item.url, ivImage)
                tvUpload.visibility = View.VISIBLE
                tvUpload.text = item.uploadStatusDesc()
                if (item.uploadStatus == ClassesLocalBean.STATUS_WAIT) {
                    tvUpload.setBackgroundResource(R.drawable.bg_upload_radius_blue)
                } else {
                    tvUpload.setBackgroundResource(R.drawable.bg_upload_radius_black)
                }
            } else {
                // Any non-video entry is treated as a picture loaded from its url, and the
                // video-only labels are hidden.
                Glide.with(context).load(item.url)
                    .into(ivImage)
                holder.setGone(R.id.tv_time, true)
                tvUpload.visibility = View.GONE
            }
        }
        // Applies to add rows and content rows alike.
        holder.setGone(R.id.iv_delete, !mEditable)
    }
}
