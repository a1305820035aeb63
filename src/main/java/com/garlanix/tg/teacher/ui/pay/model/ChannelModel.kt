/*
 * List item for a multi-item adapter: type doubles as the view type, while isSelect and bg_type
 * stay outside equals and copy.
 */
package com.garlanix.tg.teacher.ui.pay.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class ChannelModel(
    val bankAccountList: ArrayList<BankAccountModel>,
    val channelId: Int,
    val logo: String,
    val title: String,
    val type: Int,
    val buzzCode: String
) : MultiItemEntity,Serializable {

    override val itemType: Int
        get() = type

    var isSelect = false
    /**
     * -1 matches none of the BG_TYPE constants below.
     */
    var bg_type:Int = -1
    companion object{
        const val BG_TYPE_ONLY_ONE = 1
        const val BG_TYPE_TOP = 2
        const val BG_TYPE_BOTTOM = 3
        const val BG_TYPE_CENTER = 4
    }

}
