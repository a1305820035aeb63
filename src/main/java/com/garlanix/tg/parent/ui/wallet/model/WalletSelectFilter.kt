/*
 * Limits image picking to PNG, JPG and BMP files. canSelect hands each item's path to
 * isSupportMimeType, which detects the type with ImageUtils and checks it against that list.
 */
package com.garlanix.tg.parent.ui.wallet.model

import com.blankj.utilcode.util.ImageUtils
import com.garlanix.tg.parent.ui.image.filter.SelectFilter
import com.garlanix.tg.teacher.leave.model.ImageItem
import com.garlanix.tg.teacher.utils.ToastUtil

import kotlin.jvm.JvmStatic

/**
 * 自定义选择图片的过滤器
 */

class WalletSelectFilter :SelectFilter(){
    /**
     * JvmStatic lets Java code call isSupportMimeType directly on the class.
     */
    companion object {
        /**
         * 判断图片格式是否支持
         */
        @JvmStatic
        public fun isSupportMimeType(picPath: String) : Boolean{
            // 支持图片的文件格式
            val imageType: List<ImageUtils.ImageType> = arrayListOf(ImageUtils.ImageType.TYPE_PNG,ImageUtils.ImageType.TYPE_JPG,ImageUtils.ImageType.TYPE_BMP)
            val currentImgType: ImageUtils.ImageType = ImageUtils.getImageType(picPath)
            val isMime = imageType.contains(currentImgType)
            if (!isMime){
                // The toast is a side effect of every failed check, so checking several rejected
                // files shows several toasts.
                ToastUtil.showLongToast("请选择PNG、JPG、JPEG、BMP格式图片")
            }
            return isMime
        }
    }

    /**
     * Returns false, after the toast, for any item whose file type is not in the supported list.
     */
    override fun canSelect(imageItem: ImageItem): Boolean {
        val imgPath = imageItem.imagePath
        return isSupportMimeType(imgPath)
    }
}
