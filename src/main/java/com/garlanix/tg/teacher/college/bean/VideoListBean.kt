/*
 * Serializable description of one video: cover, pixel size, id, name, duration and URL.
 */
package com.garlanix.tg.teacher.college.bean

import java.io.Serializable

data class VideoListBean(
    val coverUrl: String,
    val height: Int,
    val id: Int,
    val name: String,
    val videoDuration: Double,
    val videoUrl: String,
    val width: Int
) : Serializable
