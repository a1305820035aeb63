/*
 * Binds TaskDetailBean items to one of five layouts chosen by item type, all registered in init.
 * Types 11, 13 and 14 switch between a record view (ll) and an empty view (ll_no_record) based on
 * finishStatus. Types 12 and 15 render an HTML-formatted count string and a progress bar from
 * assignmentRelatedFunctionModel. Type 11 also shows a finish time taken from mTaskDetailBean,
 * which setTaskDetaiBean should supply before binding; otherwise 0 is formatted.
 */
package com.garlanix.tg.teacher.task.adapter

import android.text.Html
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.task.bean.TaskDetailBean
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ToastUtil

class RelativeFunctionAdapter constructor(var list: ArrayList<TaskDetailBean>): BaseMultiItemQuickAdapter<TaskDetailBean,BaseViewHolder>(list){

    companion object {
        val TYPE_RELATIVE_FUNCTION_11 = 11
        val TYPE_RELATIVE_FUNCTION_12 = 12
        val TYPE_RELATIVE_FUNCTION_13 = 13
        val TYPE_RELATIVE_FUNCTION_14 = 14
        val TYPE_RELATIVE_FUNCTION_15 = 15//面授数量
    }
    /**
     * Held apart from the list items; only type 11 reads it, for finishTime.
     */
    var mTaskDetailBean: TaskDetailBean? = null

    fun setTaskDetaiBean(taskDetailBean: TaskDetailBean){
        mTaskDetailBean = taskDetailBean
    }

    /**
     * Each item's type must be one of these ids, since the library picks the layout from it;
     * convert's else branch only shows a toast for any other type.
     */
    init { addItemType(TYPE_RELATIVE_FUNCTION_11, R.layout.item_relative_function_11)
        addItemType(TYPE_RELATIVE_FUNCTION_12, R.layout.item_relative_function_12)
        addItemType(TYPE_RELATIVE_FUNCTION_13, R.layout.item_relative_function_13)
        addItemType(TYPE_RELATIVE_FUNCTION_14, R.layout.item_relative_function_14)
        addItemType(TYPE_RELATIVE_FUNCTION_15, R.layout.item_relative_function_15)
    }

    override fun convert(holder: BaseViewHolder, item: TaskDetailBean) {
        // Read for every type, but only types 12 and 15 use it.
        val assignmentRelatedFunctionModel = item.assignmentRelatedFunctionModel
        when(holder.itemViewType){
            TYPE_RELATIVE_FUNCTION_11 -> {
                val tvFinishTime = holder.getView<TextView>(R.id.tv_finish_time)
                item.assignmentRelatedFunctionModel
                // The record is shown only when finishStatus is 1 or 2; e.g. finishStatus 0 makes
                // goneView true, which hides ll and shows ll_no_record.
                val goneView = !(item.finishStatus == 1 || item.finishStatus == 2)
                holder.setGone(R.id.ll, goneView)
                holder.setGone(R.id.ll_no_record, !goneView)
                if (!goneView){
                    // When mTaskDetailBean is null, 0L is passed to the formatter.
                    tvFinishTime.text = DataString.getYearMonthDayMinuteSecond(mTaskDetailBean?.finishTime ?: 0L)
                }else{
                    // Clears the text so a recycled holder does not keep a time from another row.
                    tvFinishTime.text = ""
                }
            }
            TYPE_RELATIVE_FUNCTION_12 -> {
                // The format arguments are quantity, doneAmount and totalAmount in that order,
                // each truncated by toInt; Html.fromHtml renders the markup in the string
                // resource.
                holder.setText(R.id.tv_title,
                    Html.fromHtml(
                        StringUtils.getString(
                            R.string.str_upload_num,
                            assignmentRelatedFunctionModel.quantity.toInt(),
                            assignmentRelatedFunctionModel.doneAmount.toInt(),
                            assignmentRelatedFunctionModel.totalAmount.toInt()
                        )
                    )
                )
                val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
                // Max is set before progress, so progress is measured against the new total; e.g.
                // totalAmount 10 and doneAmount 4 fill 40% of the bar.
                progressBar.max = assignmentRelatedFunctionModel.totalAmount.toInt()
                progressBar.progress = assignmentRelatedFunctionModel.doneAmount.toInt()
            }
            TYPE_RELATIVE_FUNCTION_15 -> {
                holder.setText(R.id.tv_title,
                    Html.fromHtml(
                        StringUtils.getString(
                            R.string.str_face_num,
                            assignmentRelatedFunctionModel.quantity.toInt(),
                            assignmentRelatedFunctionModel.doneAmount.toInt(),
                            assignmentRelatedFunctionModel.totalAmount.toInt()
                        )
                    )
                )
                val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
                // Same bar rule as type 12, using the same three model fields.
                progressBar.max = assignmentRelatedFunctionModel.totalAmount.toInt()
                progressBar.progress = assignmentRelatedFunctionModel.doneAmount.toInt()
            }
            TYPE_RELATIVE_FUNCTION_13 -> {
               // Same finishStatus rule as type 11, but no time is shown.
               val goneView = !(item.finishStatus == 1 || item.finishStatus == 2)
                holder.setGone(R.id.ll, goneView)
                holder.setGone(R.id.ll_no_record, !goneView)

            }
            TYPE_RELATIVE_FUNCTION_14 -> {
                // Same visibility rule again; this layout has no other bound fields.
                val goneView = !(item.finishStatus == 1 || item.finishStatus == 2)
                holder.setGone(R.id.ll, goneView)
                holder.setGone(R.id.ll_no_record, !goneView)

            }

            else -> ToastUtil.showLongToast("找不到的数据类型："+holder.itemViewType)
        }

    }
}
