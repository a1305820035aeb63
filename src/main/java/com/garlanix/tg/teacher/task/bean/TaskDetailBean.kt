/*
 * Holds one task's detail for a list adapter and turns its numeric status, finish, owner and edit
 * codes into display text. statusDesc picks a status label, and submitDesc matches that label
 * against the same string resources to choose a submission hint.
 */
package com.garlanix.tg.teacher.task.bean

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlanix.tg.teacher.R

import java.io.Serializable

data class TaskDetailBean(
        val assignmentRelatedFunctionModel: AssignmentRelatedFunctionModel,
        val assignmentElementModelList: ArrayList<AssignmentElementModel>,
        val assignmentTemplateFileUrl: String,//模板实例文件地址
        val jumpUrl: String,
        val assignmentTemplateId: Int,
        val deductedPoint: Double,
        val des: String,
        val endTime: Long,
        val finishStatus: Int,
        val finishTime: Long,
        val id: Int,
        val name: String,
        val className:String,//班级名称
        val owner: Int,//1:需要提交任务的用户
        val schoolName: String, //学校名称
        val startTime: Long,
        val status: Int,
        val teacherName: String,
        val finishedTeacherName: String,//完成任务的人
        val teacherRole: Int,
        val editable: Int,
        val deductedLogStatus: Int,
        val contentType: Int,
        val executorLinkmanList: ArrayList<LinkManModel>,
        val finishedLinkmanList: ArrayList<LinkManModel>
) : MultiItemEntity, Serializable {
    /**
     * The row type comes from the related function model's attributeType, not from a field of this
     * bean.
     */
    override val itemType: Int get() {
        return assignmentRelatedFunctionModel.attributeType
    }

    /**
     * Truncates toward zero, e.g. 2.7 gives "2" and -1.5 gives "-1".
     */
    fun deductedPoint(): String {
        return deductedPoint.toInt().toString()
    }

    /**
     * Any nonzero value, negatives included, counts as editable.
     */
    fun editable(): Boolean {
        return if (editable == 0) false else true
    }

    fun nameAndClassName(): String {
        // A null or empty className adds nothing, leaving a trailing space ("Math "); otherwise
        // "Math" and "3A" give "Math -3A".
        val className = if (StringUtils.isEmpty(className)) "" else "-$className"
        return "$name ${className}"
    }

    /**
     * Order decides the label: status 1 wins over everything, then a nonzero finishStatus
     * overrides statuses 2 and 3. For example, status 3 with finishStatus 2 gives status_5. A
     * finishStatus other than 1 or 2 gives "".
     */
    fun statusDesc(): String {
        return if (status == 1) {
            StringUtils.getString(R.string.str_assignment_status_1)
        } else if (finishStatus != 0) {
            if (finishStatus == 1) {
                StringUtils.getString(R.string.str_assignment_status_4)
            } else if (finishStatus == 2) {
                StringUtils.getString(R.string.str_assignment_status_5)
            } else {
                ""
            }
        } else if (status == 2) {
            StringUtils.getString(R.string.str_assignment_status_2)
        } else if (status == 3) {
            StringUtils.getString(R.string.str_assignment_status_3)
        } else {
            ""
        }
    }

    fun submitDesc(): String {
        val finishStr = "任务完成"
        // Only owner 1 gets a hint.
        if (owner != 1) {
            return ""
        }
        val status = statusDesc()
        // Finished labels (status_4 or status_5) give the completion text whatever the status
        // code.
        if (status == StringUtils.getString(R.string.str_assignment_status_4) ||
                status == StringUtils.getString(R.string.str_assignment_status_5)) {
            return finishStr
        }
        // Status 3 blocks submission only when the task is not editable.
        return if (status == StringUtils.getString(R.string.str_assignment_status_3)) {
            if (editable()){
                ""
            }else{
                "任务超时，不可提交"
            }
        } else if (status == StringUtils.getString(R.string.str_assignment_status_1)) {
            "任务未开始"
        } else {
            ""
        }
    }

}
