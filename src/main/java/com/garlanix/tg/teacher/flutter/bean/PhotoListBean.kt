/*
 * Data class holding a duration string, a video URL, an integer type and a photo list that may be
 * null.
 */
package com.garlanix.tg.teacher.flutter.bean

data class PhotoListBean(val durationDetail:String,
                         val videoUrl: String,
                        val photoList: List<String>?,
                         val type: Int)
