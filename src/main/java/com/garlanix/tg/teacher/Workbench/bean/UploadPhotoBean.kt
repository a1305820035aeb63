/*
 * A mutable photo-upload entry where every field has a default, so UploadPhotoBean() gives a
 * TYPE_IMAGE entry with empty strings.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable

data class UploadPhotoBean(var type: Int = TYPE_IMAGE, var url: String = "", var taskId: String = "",
                           var isUpload: Boolean = false, var upUrl: String = "",var dataValueDes:String? ="",var otherDataValue:String?=""): Serializable {
    companion object {
        val TYPE_ADD = 1
        val TYPE_IMAGE = 2
    }
}
