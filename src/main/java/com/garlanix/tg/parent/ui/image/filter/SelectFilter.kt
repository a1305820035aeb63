/*
 * Base for serializable rules that decide whether an ImageItem may be selected.
 */
package com.garlanix.tg.parent.ui.image.filter

import com.garlanix.tg.teacher.leave.model.ImageItem
import java.io.Serializable

abstract class SelectFilter : Serializable {
    abstract fun canSelect(imageItem: ImageItem): Boolean
}
