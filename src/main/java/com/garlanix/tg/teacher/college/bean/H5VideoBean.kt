/*
 * Serializable holder for an H5 video's URL and cover URL, both nullable.
 */
package com.garlanix.tg.teacher.college.bean

import java.io.Serializable

data class H5VideoBean(val videoUrl: String?, val coverUrl: String?) : Serializable
