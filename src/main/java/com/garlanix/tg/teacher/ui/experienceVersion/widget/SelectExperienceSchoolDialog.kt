/*
 * Shows a full-width bottom dialog listing schools with one row highlighted. The constructor
 * copies the given list and preselects the row whose schoolId matches. Tapping a row moves
 * mPosition and redraws the highlight. Confirm passes mPosition to mOkListener and then dismisses,
 * while cancel only dismisses.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean

class SelectExperienceSchoolDialog constructor(context: Context, list: MutableList<SchoolBean>?, schoolId: Long) : Dialog(context, R.style.dialog_common_new) {

    /**
     * 默认选中学校-
     */
    var mPosition = 0

    var schoolId: Long = 0

    var mOkListener: OnOkClickListener? = null

    /**
     * The adapter is bound to this copy, so later changes to the caller's list do not reach the
     * dialog, but the indices still follow the caller's order at construction time.
     */
    val mList = mutableListOf<SchoolBean>()

    init {
        mList.clear()
        // A null list throws here, at construction, not when the dialog is shown.
        mList.addAll(list!!)
        // If no school matches, mPosition stays 0 and the first row is preselected; if several
        // match, the last match wins.
        for (i in 0 until mList.size) {
            if (mList[i].schoolId == schoolId) {
                mPosition = i
            }
        }
        this.schoolId = schoolId
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_experience_school)

        // Back does not close the dialog, so it closes only through the cancel or confirm buttons.
        setCancelable(false)
        window?.let { it ->
            val wl = it.attributes
            wl?.let {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            it.attributes = wl
            it.setGravity(Gravity.BOTTOM)
        }

        var mAdapter = object : BaseQuickAdapter<SchoolBean, BaseViewHolder>(R.layout.item_school, mList) {
            override fun convert(baseViewHolder: BaseViewHolder, schoolBean: SchoolBean) {
                baseViewHolder.setText(R.id.tv_name, schoolBean.schoolName)
                // A row is highlighted in color_007eff with fake bold only when its adapter
                // position equals mPosition; every other row is drawn in color_333.
                baseViewHolder.setTextColor(R.id.tv_name, if (baseViewHolder.adapterPosition == mPosition) ColorUtils.getColor(R.color.color_007eff) else ColorUtils.getColor(R.color.color_333))
                (baseViewHolder.getView<TextView>(R.id.tv_name).paint).setFakeBoldText(baseViewHolder.adapterPosition == mPosition)
            }

        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mPosition = position
            // All rows are redrawn so the previously highlighted row loses its blue and bold
            // style.
            adapter.notifyDataSetChanged()
        }


        val recyclerView = findViewById<RecyclerView>(R.id.rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // With 6 or more schools the list is capped at 295dp and scrolls; with 5 or fewer it keeps
        // its layout height.
        if (mList.size > 5) {
            val layoutParams = recyclerView.layoutParams
            layoutParams.height = SizeUtils.dp2px(295f)
            recyclerView.layoutParams = layoutParams
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // The listener receives a list index, not a school id, and the caller maps it back through
        // its own list; with an empty list it still receives 0.
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            if (null != mOkListener) {
                mOkListener!!.onOkClick(mPosition)
            }
            dismiss()
        }


    }

    fun setOkOnclickListener(onOkOnclickListener: OnOkClickListener) {
        mOkListener = onOkOnclickListener
    }


    interface OnOkClickListener {
        fun onOkClick(position: Int)
    }


}
