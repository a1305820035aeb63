/*
 * Pairs an upload date with the upload records listed under it.
 */
package com.garlanix.tg.teacher.Workbench.bean

import java.io.Serializable
import java.util.ArrayList

data class GalleryDetailBean(val uploadDate: Long, val uploadModels: ArrayList<UploadModel>) : Serializable
