/*
 * Binds to-do entries into one of four row layouts, picked by each item's type code: 1, 2, 3 or
 * 1001. Types 1 to 3 show only a name, a count or an apply time. The 1001 home row fills title,
 * description, course chips, date and names, then an action label. When buttonTemp is 1 it also
 * shows a close button whose confirm dialog sends getTodoCancel for the item. A successful cancel
 * is reported through the listener held in mListener, but only if one was set beforehand with
 * setRefreshNumListener or directly.
 */
package com.garlanix.tg.teacher.main.adapter

import android.content.DialogInterface
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.main.bean.ToDoBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.utils.HtmlUtil
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.widget.dialog.FaceCommonDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The given list becomes the adapter's data, and each element's item type picks the layout
 * registered in init.
 */
class ToDoAdapter(todoList: ArrayList<ToDoBean>) : BaseMultiItemQuickAdapter<ToDoBean, BaseViewHolder>(todoList) {

    /**
     * Nullable and checked before use, so a successful ignore with no listener set only shows the
     * toast.
     */
    var mListener: refreshNumListener? = null

    init {
        addItemType(1, R.layout.item_todo)
        addItemType(2, R.layout.item_todo2)
        addItemType(3, R.layout.item_todo3)
        addItemType(1001, R.layout.item_todo_home)
    }


    /**
     * Rows are recycled, so in the 1001 branch each view is either filled or hidden on every bind;
     * otherwise content from a previous item could remain visible.
     */
    protected override fun convert(helper: BaseViewHolder, item: ToDoBean) {
        when (helper.itemViewType) {
            3 -> {
                val tv_name = helper.getView<TextView>(R.id.tv_name)
                val tv_time = helper.getView<TextView>(R.id.tv_time)
                // Long applicant names are cut to 10 characters
                if (!StringUtils.isEmpty(item.applyUserName)) {
                    val applyUserName: String = item.applyUserName!!
                    // A 12-character name is shown as its first 10 characters followed by "...",
                    // while a 10-character name is shown whole.
                    if (applyUserName.length > 10) {
                        tv_name.setText(applyUserName.subSequence(0, 10).toString() + "...")
                    } else {
                        tv_name.setText(item.applyUserName)
                    }
                } else {
                    // Empty or null names are passed through unchanged.
                    tv_name.setText(item.applyUserName)
                }
                tv_time.setText(getMonthDayMinuteSecond(item.applyTime))
            }

            2 -> {
                val tv_name2 = helper.getView<TextView>(R.id.tv_name)
                // The count is shown with a fixed suffix, so 3 becomes "3名学生".
                tv_name2.setText(item.notCheckInCount.toString() + "名学生")
            }

            1 -> {
                val tv_name1 = helper.getView<TextView>(R.id.tv_name)
                val tv_time1 = helper.getView<TextView>(R.id.tv_time)
                tv_name1.setText(item.applyUserName)
                tv_time1.setText(getMonthDayMinuteSecond(item.applyTime))
            }

            1001 -> {

                if (!TextUtils.isEmpty(item.title)) {
                    helper.setText(R.id.tv_title, item.title)
                    helper.setGone(R.id.tv_title, false)
                } else {
                    helper.setGone(R.id.tv_title, true)
                }

                if (!TextUtils.isEmpty(item.desc) && item.type == 2) {
                    // The description is split on single spaces, and the first and third parts are
                    // shown in two colours. For "A B C", A is grey and C is dark, and B is
                    // dropped. With fewer than three parts the raw text is shown.
                    val list = item.desc!!.split(" ")
                    if (list.size > 2) {
                        helper.setText(R.id.tv_title_des, HtmlUtil.fromHtml("<font color='#999999'>" + list[0] + "</font>" + "  " + "<font color='#333333'>" + list[2] + "</font>"))
                    } else {
                        helper.setText(R.id.tv_title_des, item.desc)
                    }
                    helper.setGone(R.id.tv_title_des, false)
                } else {
                    // This uses setVisible(false) rather than setGone, so the view is invisible
                    // but keeps its layout space.
                    helper.setVisible(R.id.tv_title_des, false)
                }

                if (!TextUtils.isEmpty(item.desc) && item.type == 1) {
                    helper.setText(R.id.tv_des, item.desc)
                    helper.setGone(R.id.tv_des, false)
                } else {
                    helper.setGone(R.id.tv_des, true)
                }


                val ll_class = helper.getView<LinearLayout>(R.id.ll_class)
                // Clears chips left over from the previous item bound to this recycled row, which
                // would otherwise pile up.
                ll_class.removeAllViews()
                if (null != item.courses) {
                    val size = if (item.courses != null) item.courses!!.size else 0
                    for (i in 0 until size) {
                        // One chip is inflated without a parent for each course string and
                        // appended in list order.
                        val view: View = LayoutInflater.from(context).inflate(R.layout.item_home_todo_class, null)
                        val layout = view as ConstraintLayout
                        val word: TextView = view.findViewById(R.id.tv_class_name)
                        word.setText(item.courses!!.get(i))
                        ll_class.addView(layout)
                    }
                }

                if (!TextUtils.isEmpty(item.dateStr)) {
                    helper.setText(R.id.tv_time, item.dateStr)
                    helper.setGone(R.id.tv_time, false)
                } else {
                    helper.setGone(R.id.tv_time, true)
                }

                if (!TextUtils.isEmpty(item.teacherNames)) {
                    helper.setText(R.id.tv_name_student, item.teacherNames)
                    helper.setGone(R.id.tv_name_student, false)
                } else {
                    helper.setGone(R.id.tv_name_student, true)
                }

                if (!TextUtils.isEmpty(item.studentName)) {
                    helper.setText(R.id.tv_studentName, item.studentName)
                    helper.setGone(R.id.tv_studentName, false)
                } else {
                    helper.setGone(R.id.tv_studentName, true)
                }

                if (item.buttonTemp == 1) {
                    // The dialog message depends on agencyType. For values outside 1 to 8 it stays
                    // an empty string.
                    var ttips = ""
                    when (item.agencyType) {
                        6 -> {
                            ttips = "确定忽略本次备课？"
                        }
                        7 -> {
                            ttips = "确定忽略本次课堂评价？"
                        }
                        8 -> {
                            ttips = "确定忽略本次作业点评？"
                        }
                        1, 2, 3 -> {
                            // The text holds HTML for a line break and a coloured span, and it is
                            // parsed by Html.fromHtml when the dialog is built.
                            ttips = "如果您负责的课次考勤无误，可点击忽略<br/>忽略后将<font color='#FA6400'>不再提醒您完成这节课相关的待办</font>"
                        }
                        4, 5 -> {
                            ttips = "如果本节课不是您任课，可点击忽略<br/>忽略后将<font color='#FA6400'>不再提醒您完成这节课相关的待办</font>"
                        }
                    }

                    helper.setGone(R.id.iv_close, false)
                    (helper.getView<View>(R.id.iv_close) as FrameLayout).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            FaceCommonDialog.Builder(context)
                                    .setMessage(Html.fromHtml(ttips))
                                    .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> }
                                    )
                                    .setPositiveButton("确定忽略", DialogInterface.OnClickListener { dialog, which ->
                                        val serviceApi = ServiceGenerager.createHomeApi()
                                        // The request carries the captured item's id and runs
                                        // through RxUtil's scheduler helper. Failure only shows a
                                        // toast.
                                        serviceApi.getTodoCancel(item.id, "1").compose(RxUtil.rxHttpSchedulerHelper())
                                                .subscribe(object : HttpSubscribe<HttpResult<Any?>>() {
                                                    override fun onFailed(e: Throwable?) {
                                                        ToastUtil.showLongToast("操作失败")
                                                    }

                                                    override fun onSucceed(response: HttpResult<Any?>) {
                                                        ToastUtil.showLongToast("操作成功")
                                                        Log.d("LOG", "-----------------------------------1")
                                                        if (mListener != null) {
                                                            // Sends the clicked view and the adapter's current
                                                            // data size. Nothing in this adapter removes the
                                                            // ignored item, so any list update is left to the
                                                            // listener.
                                                            mListener!!.onSure(v, data.size)
                                                        }
                                                    }

                                                })
                                    })
                                    .create()
                                    .show()
                        }
                    })
                } else {
                    helper.setGone(R.id.iv_close, true)

                }

                // This block runs last and overrides the earlier visibility choices. For type 1,
                // tv_time and tv_name_student are hidden even if they were just filled.
                if (item.type == 1) {
                    helper.setGone(R.id.tv_des, false)
                    helper.getView<TextView>(R.id.tv_action).setText("去确认")
                    helper.setGone(R.id.ll_class, true)
                    helper.setGone(R.id.tv_time, true)
                    helper.setGone(R.id.tv_name_student, true)
                } else {
                    helper.setGone(R.id.tv_des, true)
                    helper.setGone(R.id.ll_class, false)
                    // The action label follows agencyType. Codes 6, 7 and 8 get their own text,
                    // and every other code gets the generic label.
                    when (item.agencyType) {
                        6 -> {
                            helper.getView<TextView>(R.id.tv_action).setText("去备课")
                        }
                        7 -> {
                            helper.getView<TextView>(R.id.tv_action).setText("去评价")
                        }
                        8 -> {
                            helper.getView<TextView>(R.id.tv_action).setText("去点评")
                        }
                        else -> {
                            helper.getView<TextView>(R.id.tv_action).setText("去处理")
                        }
                    }
                }
            }
        }
    }


    fun getMonthDayMinuteSecond(timeStamp: Long): String? {
        // A new formatter is built on each call, using the default locale and time zone. The
        // output is month-day hour:minute, and seconds are not included.
        val format: SimpleDateFormat = SimpleDateFormat("MM-dd HH:mm")
        return format.format(Date(timeStamp))
    }

    /**
     * Replaces any earlier listener. Only one receives onSure.
     */
    fun setRefreshNumListener(refreshListener: refreshNumListener) {
        mListener = refreshListener
    }

    interface refreshNumListener {
        /**
         * Called after the server confirms an ignore, with the clicked close button and the
         * adapter's data size at that moment.
         */
        fun onSure(v: View?, size: Int)
    }
}
