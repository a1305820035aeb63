/*
 * Shows a bottom sheet that lists students with a name, a photo and a grade-plus-class label, and
 * a count of how many are listed. Tapping an item's remove button passes its position to
 * iClickListener. The dialog does not change the list itself. The adapter and the count both read
 * the same mList instance, so the caller's listener must remove the entry from that list for the
 * refresh and the new count to show it gone.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.databinding.DialogSelectStudentBinding
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.utils.GlideUtil
import com.garlanix.tg.teacher.utils.setRoundRectBg
import java.util.ArrayList

class SelectStudentlDialog(context: Context, var mList: ArrayList<StudentBean>) :
    Dialog(context, R.style.BottomDialog) {

    var iClickListener: ((index: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = DialogSelectStudentBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val dialogWindow = this.window
        val lp = dialogWindow?.attributes
        // -1 is MATCH_PARENT, so the sheet fills the width and is a fixed 508dp tall at the
        // bottom.
        lp?.width = -1
        lp?.height = SizeUtils.dp2px(508f)
        dialogWindow?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)

        viewBinding.tvConfirm.isActivated = true
        // Confirm only closes the sheet; removals have already been reported one by one through
        // iClickListener.
        viewBinding.tvConfirm.setOnClickListener { cancel() }
        viewBinding.tvCount.text = "${mList.size}名"

        val rv = viewBinding.rv

        val adapter = object : BaseQuickAdapter<StudentBean, BaseViewHolder>(
            R.layout.item_student_sub, mList
        ) {
            override fun convert(baseViewHolder: BaseViewHolder, bean: StudentBean) {

                baseViewHolder.getView<TextView>(R.id.tv_remove)
                    .setRoundRectBg(Color.WHITE, 13f, 0.5, ColorUtils.getColor(R.color.color_ccc))
                GlideUtil.glide(baseViewHolder.getView<ImageView>(R.id.iv), bean.logo)

                baseViewHolder.setText(R.id.tv_name, bean.studentName)
                // Grade and class names are joined with no separator.
                baseViewHolder.setText(R.id.tv_classes_name, bean.gradeName + bean.className)
            }
        }

        adapter.addChildClickViewIds(R.id.tv_remove)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Position is the adapter position; it matches mList only while that list has no
                // header.
                iClickListener?.invoke(position)
                // The full refresh and recount run after the listener, so they reflect whatever it
                // did to mList.
                baseQuickAdapter.notifyDataSetChanged()
                viewBinding.tvCount.text = "${mList.size}名"
            }
        })

        rv.layoutManager = LinearLayoutManager(context)

        rv.adapter = adapter
    }
}
