/*
 * Holds one school's fields as an immutable Serializable data class, so instances compare by value
 * and can be passed in serialized form.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.bean

import java.io.Serializable

/**
 * Every property is a non-null val without a default, so all 24 must be given at construction.
 */
data class SchoolInfoBean(
    val address: String,
    val addressTitle: String,
    val agentId: Int,
    val alias: String,
    val areaId: Int,
    val attendanceSameTimeLimit: Int,
    val cityId: Int,
    val createdBy: Int,
    val createdTime: Long,
    val descriptionSource: String,
    val id: Int,
    val lat: Double,
    val logoUrl: String,
    val lon: Double,
    val name: String,
    val navigation: String,
    val number: String,
    val provinceId: Int,
    val showContent: String,
    val showFlag: Int,
    val status: Int,
    val studentNum: Int,
    val updatedBy: Int,
    val updatedTime: Long
):Serializable
