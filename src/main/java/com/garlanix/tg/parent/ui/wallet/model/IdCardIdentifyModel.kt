/*
 * Holds one ID card recognition result as a serializable value. The constructor fields come from
 * the recognition response, while imageData, message and resState are mutable and set afterwards.
 * Because those three are declared in the body, the data class equals, hashCode and copy ignore
 * them. hashMap flattens every property into a map keyed by property name.
 */
package com.garlanix.tg.parent.ui.wallet.model

import java.io.Serializable

/**
 * 身份证识别结果数据
 */
data class IdCardIdentifyModel(
    val address: String? = null,
    val clan: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val idcardImgUrl: String? = null,
    val idcardNumber: String? = null,
    val idcardNumberType: Int? = null,
    val imageStatus: String? = null,
    val logId: Long? = null,
    val name: String? = null,
    val riskType: String? = null
) : Serializable {
    /**
     * 身份证正面，背面图片
     */
    var imageData: ByteArray? = null

    /**
     * 识别结果信息
     */
    var message : String? = null

    /**
     * 识别的状态
     */
    var resState : Boolean = true


    /**
     * Each read builds a fresh map, so editing it never changes this object. Null fields are still
     * stored as keys with null values.
     */
    val hashMap: HashMap<String, Any?>
        get() {
            val map = HashMap<String, Any?>()
            map.put("address", this.address)
            map.put("clan", this.clan)
            map.put("dateOfBirth", this.dateOfBirth)
            map.put("gender", this.gender)
            map.put("idcardImgUrl", this.idcardImgUrl)
            map.put("idcardNumber", this.idcardNumber)
            map.put("idcardNumberType", this.idcardNumberType)
            map.put("imageStatus", this.imageStatus)
            map.put("logId", this.logId)
            map.put("name", this.name)
            map.put("riskType", this.riskType)
            // The map holds the same ByteArray reference, so changing its bytes also changes
            // imageData.
            map.put("imageData", this.imageData)
            map.put("message", this.message)
            map.put("resState", this.resState)
            return map
        }
}
