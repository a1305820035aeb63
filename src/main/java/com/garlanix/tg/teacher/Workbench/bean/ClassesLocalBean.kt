/*
 * Holds one locally picked photo or video for a class record, along with its upload state and the
 * url it gets after upload, and is Serializable. fileType uses ClassesServerBean's constants, and
 * the helpers turn duration and uploadStatus into display text.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable

data class ClassesLocalBean(
    /** 类型 */
    var type: Int = TYPE_IMAGE,
    /** 图片url */
    var url: String = "",
    /** 上课记录id */
    var taskId: String = "",
    /** 是否在上传 */
    var isUpload: Boolean = false,
    /** 图片上传完后的url */
    var upUrl: String = "",
    /** 视频（1是图片，2是视频） */
    var fileType: Int = ClassesServerBean.TYPE_PHOTO,
    //视频时长
    var duration: Int = 0,
    var uploadStatus: Int = STATUS_WAIT,
    //视频缩略图
    var thumb: String = ""
) : Serializable {
    companion object {
        val TYPE_ADD = 1
        val TYPE_IMAGE = 2


        //等待上传
        val STATUS_WAIT = 1
        //上传失败
        val STATUS_FAIL = 2
        //上传成功
        val STATUS_SUCCESS = 3
    }

    val isPhoto get() = fileType == ClassesServerBean.TYPE_PHOTO

    /**
     * duration is read as milliseconds: 3,725,000 gives 3725 s, which is 1 h 2 min 5 s and shows
     * as "01:02:05", while 65,000 gives "01:05" with no hour field.
     */
    fun getDurationDesc(): String {
        val seconds = duration / 1000
        val hour = (seconds / 3600)
        val minute = (seconds % 3600) / 60
        val second = seconds % 60
        return if (hour > 0) String.format("%02d:%02d:%02d", hour, minute, second)
        else String.format("%02d:%02d", minute, second)
    }

    fun uploadStatusDesc(): String {
        when (uploadStatus) {
            STATUS_FAIL -> return "上传失败"
            STATUS_WAIT -> return "等待上传"
            STATUS_SUCCESS -> return "上传成功"
        }
        // Any status other than the three constants yields an empty string.
        return ""
    }
}
