/*
 * Pairs an isPhoto flag with its hint text, both fixed once built.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable

data class VideoRecordFilter(val isPhoto: Boolean, val hintText: String):Serializable
