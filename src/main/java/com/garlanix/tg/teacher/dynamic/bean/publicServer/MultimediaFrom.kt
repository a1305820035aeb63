/*
 * Serializable holder for one media item's URL, cover URL and video duration text, all empty by
 * default.
 */
package com.garlanix.tg.teacher.dynamic.bean.publicServer

import com.garlanix.tg.teacher.utils.ImageVideoHandleUtil
import java.io.Serializable

data class MultimediaFrom(var multimediaUrl: String = "",val coverUrl:String="",var videoDuration: String = "") : Serializable{
    /**
     * Fills only the URL and the duration text that ImageVideoHandleUtil.getVideoDuration reads
     * from it. coverUrl stays empty.
     */
    constructor(url: String) : this() {
        multimediaUrl = url
        videoDuration = ImageVideoHandleUtil.getVideoDuration(url).toString()
    }

}
