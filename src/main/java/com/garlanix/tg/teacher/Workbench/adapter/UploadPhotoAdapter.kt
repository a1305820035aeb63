/*
 * Binds each UploadPhotoBean to an item_upload_photo row. The row shows either the add area or a
 * picture that Glide loads from the item's url. convert reads the editable flag, which setEditable
 * sets, on every bind to show or hide the delete icon.
 */
package com.garlanix.tg.teacher.Workbench.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean

class UploadPhotoAdapter(var mList: ArrayList<UploadPhotoBean>?) :
    BaseQuickAdapter<UploadPhotoBean, BaseViewHolder>(R.layout.item_upload_photo, mList) {

    var mEditable: Boolean = true

    fun setEditable(editable: Boolean) {
        mEditable = editable
    }

    /**
     * setGone(id, true) hides a view, so each row shows exactly one of ll_add and rl_image.
     */
    override fun convert(holder: BaseViewHolder, item: UploadPhotoBean) {
        if (item.type == UploadPhotoBean.TYPE_ADD) {
            holder.setGone(R.id.ll_add, false)
            holder.setGone(R.id.rl_image, true)
        } else {
            holder.setGone(R.id.ll_add, true)
            holder.setGone(R.id.rl_image, false)

            Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.iv_image))
        }
        //是否可以编辑
        holder.setGone(R.id.iv_delete, !mEditable)
    }
}
