/*
 * Describes one form element of an assignment template, together with its option list and the
 * values already stored for it. The list adapter reads itemType to pick a row layout from
 * viewWidget. The other helpers build display text and a photo list from the stored values.
 * customText and listUploadPhoto hold state the user can change; while that state is empty, both
 * fall back to the stored values.
 */
package com.garlanix.tg.teacher.task.bean

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean
import com.garlanix.tg.teacher.task.adapter.TaskProjectAdapter
import com.garlanix.tg.teacher.utils.ListUtils
import java.io.Serializable

data class AssignmentElementModel(
    val assignmentElementOptionModelList: ArrayList<AssignmentElementOptionModel>,
    val assignmentDataValueModelList: ArrayList<AssignmentDataValueModel>,
    val assignmentTemplateId: Int,
    val attributeCode: String,
    val attributeDataType: String,
    val attributeMultiFlag: Int,
    val attributeName: String,
    val dateCreated: Long,
    val id: Int,
    val lastUpdated: Long,
    val status: Int,
    val viewWidget: String,
    val viewRequiredFlag: Int
) : MultiItemEntity, Serializable {
    /**
     * Any viewWidget not listed below, or a differently cased name, keeps the fallback 999. The
     * adapter must be able to handle that type.
     */
    override val itemType: Int get() {
        var itemViewType = 999
        when (viewWidget) {
            "Textarea" -> itemViewType = TaskProjectAdapter.TYPE_TASK1
            "SingleOptionPicker" -> itemViewType = TaskProjectAdapter.TYPE_TASK2
            "MultiOptionPicker" -> itemViewType = TaskProjectAdapter.TYPE_TASK3
            "ImagePicker" -> itemViewType = TaskProjectAdapter.TYPE_TASK4
            "FilePicker" -> itemViewType = TaskProjectAdapter.TYPE_TASK5
            "TimePicker" -> itemViewType = TaskProjectAdapter.TYPE_TASK6
        }
        return itemViewType
    }

    /**
     * Joins every dataValueDes with newlines and no trailing separator, e.g. descriptions "A" and
     * "B" give "A\nB". With no stored values it returns "".
     */
    fun selectDesc(): String {
        var result = ""
        // The guard skips the loop for an empty list, so the result stays "".
        if (!ListUtils.isEmpty(assignmentDataValueModelList)) {
            val arrayList = assignmentDataValueModelList
            val size = arrayList.size
            var isFirst = true
            for (index in 0 until size) {
                if (isFirst) {
                    isFirst = false
                } else {
                    result += "\n"
                }
                val assignmentDataValueModel = arrayList[index]
                result += assignmentDataValueModel.dataValueDes
            }
        }
        return result
    }

    /**
     * Gives a label only for the two option pickers. Every other widget gets an empty string.
     */
    fun viewWidgetDesc(): String {
        var result = ""
        when (viewWidget) {
            "SingleOptionPicker" -> result += "单选"
            "MultiOptionPicker" -> result += "多选"
        }
        return result
    }

    /**
     * Setting this to "" does not clear what the getter returns while values are stored, because
     * the getter falls back to them again.
     */
    var customText: String = ""
        get() {
            // While StringUtils.isEmpty(field) holds and values are stored, the first stored dataValue
            // is returned instead of the field.
            if (StringUtils.isEmpty(field) && !ListUtils.isEmpty(assignmentDataValueModelList)) {
                // Only the first stored value is used, even when the attribute holds several.
                val dataValueModel = assignmentDataValueModelList!![0]
                return dataValueModel.dataValue
            }
            return if (StringUtils.isEmpty(field)) "" else field
        }


    var listUploadPhoto = ArrayList<UploadPhotoBean>()

    /**
     * Builds the photo list from the stored values only while the list is empty. After the first
     * non-empty build, later calls return the same list, and edits to assignmentDataValueModelList
     * are no longer picked up.
     */
    fun listUploadPhoto(): ArrayList<UploadPhotoBean> {
        // may be null after deserialization
        if (listUploadPhoto == null) {
            listUploadPhoto = ArrayList()
        }
        if (ListUtils.isEmpty(listUploadPhoto)) {
            if (!ListUtils.isEmpty(assignmentDataValueModelList)) {
                val arrayList = assignmentDataValueModelList
                val size = arrayList.size
                // Entries with an empty dataValue are skipped. For example, stored values "x" and
                // "" produce a single image entry built from "x".
                for (index in 0 until size) {
                    val assignmentDataValueModel = arrayList[index]
                    //添加已经上传的需要
                    if (!StringUtils.isEmpty(assignmentDataValueModel.dataValue)) {
                        listUploadPhoto.add(
                            UploadPhotoBean(
                                UploadPhotoBean.TYPE_IMAGE,
                                assignmentDataValueModel.dataValue,
                                "",
                                false,
                                "",
                                assignmentDataValueModel.dataValueDes,
                                assignmentDataValueModel.otherDataValue
                            )
                        )
                    }

                }
            }


        }
        // The mutable list itself is returned, so callers that add or remove photos change this
        // element's state.
        return listUploadPhoto
    }

}
