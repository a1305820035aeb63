/*
 * Pairs a local video path with a random-UUID upload name, plus a URL and thumbnail filled in
 * later.
 */
package com.garlanix.tg.teacher.upload.model

import java.util.UUID

class UploadVideoModel(var localFile: String?) {
    //七牛上传的视频名称
    var uploadId: String? = UUID.randomUUID().toString()

    //七牛上传的视频url
    var uploadUrl: String? = null

    //七牛上传的视频相对应的缩略图
    var uploadThumb: String? = null
}
