/*
 * Serializable photo or video entry whose fileType is TYPE_PHOTO (1) or TYPE_VIDEO (2), and unlike
 * ClassesLocalBean it keeps its duration as a string.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable

data class ClassesServerBean(
    /** 视频url*/
    var videoUrl: String = "",
    /** 视频（1是图片，2是视频） */
    var fileType: Int = TYPE_PHOTO,
    /** 视频时长 */
    var videoDuration: String = "",
    /** 图片or视频 url */
    var url: String = ""
) : Serializable {
    companion object {
        val TYPE_PHOTO = 1
        val TYPE_VIDEO = 2
    }
}
