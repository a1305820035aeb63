/*
 * One uploaded item with image and thumbnail URLs, uploader and timestamps; the trailing isSelect,
 * videoUrl and videoDuration are mutable and may be omitted.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable

data class UploadModel(
        val dateCreated: Long,
        val id: Int,
        val imageUrl: String,
        val lastUpdated: Long,
        val status: Int,
        val thumbnailUrl: String,
        val uploadTime: Long,
        val uploaderId: Int,
        val uploaderName: String,
        var isSelect:Boolean=false,
        var videoUrl: String?=null,
        var videoDuration: String?=null
) : Serializable
