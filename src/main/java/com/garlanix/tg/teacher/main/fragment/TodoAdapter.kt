package com.garlanix.tg.teacher.main.fragment

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TodoBean
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.widget.dialog.FaceCommonDialog

open class TodoAdapter(list: MutableList<TodoBean>?) :
    BaseQuickAdapter<TodoBean, BaseViewHolder>(R.layout.item_todo_home, list) {

    /**
     * May be null; a successful dismissal then still removes the card but reports the new count to
     * no one.
     */
    var mListener: refreshNumListener? = null

    interface refreshNumListener {
        fun onSure(view: View?, num: Int)
    }

    fun setRefreshNumListener(listener: refreshNumListener) {
        this.mListener = listener
    }

    @SuppressLint("SuspiciousIndentation")
    override fun convert(holder: BaseViewHolder, item: TodoBean) {

        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_title, item.title)
            holder.setGone(R.id.tv_title, false)
        } else
            holder.setGone(R.id.tv_title, true)

        if (!TextUtils.isEmpty(item.desc) && item.type == 2) {
            holder.setText(R.id.tv_title_des, item.desc)
            holder.setGone(R.id.tv_title_des, false)
        } else
            holder.setVisible(R.id.tv_title_des,false)

        // Text is set only for a type 1 item with a description. The visibility set here is
        // provisional: the type block at the end shows tv_des for every type 1 item and hides it
        // for all others.
        if (!TextUtils.isEmpty(item.desc) && item.type == 1) {
            holder.setText(R.id.tv_des, item.desc)
            holder.setGone(R.id.tv_des, false)
        } else
            holder.setGone(R.id.tv_des, true)

        val ll_class = holder.getView<LinearLayout>(R.id.ll_class)
        // A recycled holder still carries the previous item's class rows, so they are cleared
        // first; with three course names, the layout ends with exactly three children.
        ll_class.removeAllViews()
        if (item.courses != null) {

            val size = (if (item.courses != null) item.courses!!.size else 0)
            for (index in 0 until size) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_home_todo_class, null) as ConstraintLayout
                view.findViewById<TextView>(R.id.tv_class_name).setText(item.courses!!.get(index))
                ll_class.addView(view)
            }
        }

        if (!TextUtils.isEmpty(item.dateStr)) {
            holder.setText(R.id.tv_time, item.dateStr)
            holder.setGone(R.id.tv_time, false)
        } else
            holder.setGone(R.id.tv_time, true)

        if (!TextUtils.isEmpty(item.teacherNames)) {
            holder.setText(R.id.tv_name_student, item.teacherNames)
            holder.setGone(R.id.tv_name_student, false)
        } else
            holder.setGone(R.id.tv_name_student, true)

        if (item.buttonTemp == 1) {
            var tip = ""
            // agencyType 1 to 3 and 4 to 5 get different dialog text, and any other value leaves
            // tip as initialised. Html.fromHtml renders the br and font tags as a line break and a
            // coloured span.
            when (item.agencyType) {
                1, 2, 3 -> {
                    tip = "如果您负责的课次考勤无误，可点击忽略<br/>忽略后将<font color='#FA6400'>不再提醒您完成这节课相关的待办</font>"
                }
                4, 5 -> {
                    tip = "如果本节课不是您任课，可点击忽略<br/>忽略后将<font color='#FA6400'>不再提醒您完成这节课相关的待办</font>"
                }
            }
            holder.setGone(R.id.iv_close, false)
            (holder.getView(R.id.iv_close) as FrameLayout).setOnClickListener {
                FaceCommonDialog.Builder(context)
                        .setMessage(Html.fromHtml(tip))
                        .setNegativeButton("取消") { _, _ ->
                        }
                        .setPositiveButton("确定忽略") { _, _ ->
                            ServiceGenerager.createHomeApi().getTodoCancel(item.id, "1")
                                    .compose(RxUtil.rxHttpSchedulerHelper())
                                    .subscribe(object : HttpSubscribe<HttpResult<Any>>() {
                                        override fun onFailed(e: Throwable?) {
                                            // On failure only a toast appears, and the card stays
                                            // in the list.
                                            ToastUtil.showLongToast("操作失败")
                                        }

                                        override fun onSucceed(response: HttpResult<Any>) {
                                            ToastUtil.showLongToast("操作成功")
                                            // The position is looked up again at success time
                                            // because the list may have changed since this row was
                                            // bound. If the item is already gone (-1), the removal
                                            // is skipped but the refresh and the listener still
                                            // run.
                                            val position = getItemPosition(item)
                                            if (position >= 0) data.removeAt(position)
                                            this@TodoAdapter.notifyDataSetChanged()
                                            Log.d("LOG", "-----------------------------------1")
                                            // it is the close button from the outer click
                                            // listener, and data.size is the count after the
                                            // removal.
                                            mListener?.onSure(it, data.size)
                                        }

                                    })
                        }
                        .create().show()
            }
        } else
            holder.setGone(R.id.iv_close, true)

        (holder.getView(R.id.fl) as FrameLayout).setOnClickListener {
            RouteParseUtils.startTargetInent(context, item.openUrl)
        }

        // Type 1 cards show the description and their own action label. Class rows, time and
        // teacher names are hidden here even if they were filled above.
        if (item.type == 1) {
            holder.setGone(R.id.tv_des, false)
            (holder.getView(R.id.tv_action) as TextView).text = "去确认"
            holder.setGone(R.id.ll_class, true)
            holder.setGone(R.id.tv_time, true)
            holder.setGone(R.id.tv_name_student, true)
        } else {
            // Other types show the class rows; time and teacher names keep the visibility set by
            // their own checks.
            holder.setGone(R.id.tv_des, true)
            holder.setGone(R.id.ll_class, false)
            (holder.getView(R.id.tv_action) as TextView).text = "去处理"
        }

    }
}
