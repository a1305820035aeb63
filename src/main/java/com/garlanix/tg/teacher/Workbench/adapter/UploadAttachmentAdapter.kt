/*
 * Lists attachments by file name and detail text. Entries whose name ends in png, jpg, jpeg or gif
 * show a thumbnail loaded from the item url; every other type shows an icon chosen from its
 * extension. The delete icon follows the shared mEditable flag, and setEditable does not trigger a
 * redraw by itself.
 */
package com.garlanix.tg.teacher.Workbench.adapter

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean

import java.util.ArrayList

class UploadAttachmentAdapter(var mList: ArrayList<UploadPhotoBean>?) :
    BaseQuickAdapter<UploadPhotoBean, BaseViewHolder>(R.layout.item_file_picker_show, mList) {
    var mEditable: Boolean = true

    /**
     * 获取文件类型图标
     */
    private fun getIconStyle(fileExtension: String): Int {
        val ext0: Array<String> = arrayOf("pdf")
        val ext1: Array<String> = arrayOf("doc", "docx", "dot", "dotx")
        val ext2: Array<String> = arrayOf("ppt", "pptx")
        val ext3: Array<String> = arrayOf("xls", "xlt", "xlsx", "xltx")

        if (fileExtension in ext0) {
            return R.mipmap.file_picker_pdf
        } else if (fileExtension in ext1) {
            return R.mipmap.file_picker_word
        } else if (fileExtension in ext2) {
            return R.mipmap.file_picker_ppt
        } else if (fileExtension in ext3) {
            return R.mipmap.file_picker_excle
        }
        return R.mipmap.file_picker_unknow
    }

    fun setEditable(editable: Boolean) {
        mEditable = editable
    }

    override fun convert(holder: BaseViewHolder, item: UploadPhotoBean) {
        var ivType = holder.getView<ImageView>(R.id.iv_type)
        var tvName = holder.getView<TextView>(R.id.tv_name)
        var tvDetail = holder.getView<TextView>(R.id.tv_detail)
        // Set on every bind so recycled rows pick up the current editable state.
        holder.setGone(R.id.iv_delete, !mEditable)

        // The extension is taken from dataValueDes, the displayed name, not from the url that is
        // loaded.
        if (FileUtils.getFileExtension(item.dataValueDes) in arrayOf<String>("png", "jpg", "jpeg", "gif")) {
            Glide.with(context).load(item.url).into(ivType)
        } else {
            Glide.with(context).load(getIconStyle(FileUtils.getFileExtension(item.dataValueDes))).into(ivType)
        }
        tvName.text = item.dataValueDes
        tvDetail.text = item.otherDataValue
    }

}
