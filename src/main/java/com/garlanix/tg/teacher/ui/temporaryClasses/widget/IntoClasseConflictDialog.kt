/*
 * Shows a modal list of conflicting students with cancel and confirm buttons. Each button closes
 * the dialog first and then calls its optional callback. Once layout has run, the scroll area's
 * height is capped if the names wrap past four lines.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.ConflictStudent
import com.garlanix.tg.teacher.utils.setRoundRectBg

class IntoClasseConflictDialog @JvmOverloads constructor(context: Context, var mConflictStudentList: List<ConflictStudent>) : Dialog(context, R.style.dialog_common) {
    var iClickCancelListener: (() -> Unit)? = null

    var iClickConfirmListener: (() -> Unit)? = null

    val tvName by lazy<TextView> { findViewById(R.id.tv_name) }
    val scrollView by lazy<NestedScrollView> { findViewById(R.id.scrollView) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_into_classes_conflict)
        setCanceledOnTouchOutside(false)

        val tvCancel: TextView = findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = findViewById(R.id.tv_confirm)
        tvCancel.setRoundRectBg(Color.WHITE, 21f, 0.5, ColorUtils.getColor(R.color.color_ddd))
        tvConfirm.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 21f)

        tvCancel.setOnClickListener {
            // cancel() also fires any OnCancelListener on this Dialog, and that happens before the
            // caller's callback runs.
            cancel()
            iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            cancel()
            iClickConfirmListener?.invoke()
        }
        // Joins the names with "、", so A, B and C become "A、B、C". An empty list leaves the text
        // empty.
        var strStu = ""
        (0 until mConflictStudentList.size).forEach {
            strStu += if (it == 0) mConflictStudentList[it].name else "、${mConflictStudentList[it].name}"
        }
        tvName.text = strStu
        // The 100 ms delay lets the TextView lay out first. Without it, lineCount may still read 0
        // and the height would stay at wrap_content.
        scrollView.postDelayed({
            //超过4行时将滚动区域高度限制为127dp，否则自适应
            val lines = tvName.lineCount
            val layoutParams = scrollView.layoutParams
            if (lines > 4) layoutParams.height = SizeUtils.dp2px(127f) else layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            scrollView.layoutParams = layoutParams
        }, 100)
    }
}
