/*
 * Bundles the optional payloads of one home list row: home data, to-do, a temporary-class flag or
 * supervision tips, each null by default. A multi-item adapter reads itemType to pick the row's
 * layout.
 */
package com.garlanix.tg.teacher.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class HomeCombine(
    var paramsHomeBean: HomeBean? = null,
    var paramsToDo: HomeToDoBean? = null,
    var paramsTempClass: Boolean? = null,
    var paramsSupervisionTip: List<HomeSupervisionTipBean>? = null,
) : MultiItemEntity, Serializable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; a copied instance
     * starts again at 0.
     */
    override var itemType: Int = 0

}
