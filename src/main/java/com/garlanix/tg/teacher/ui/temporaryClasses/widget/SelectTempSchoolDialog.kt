/*
 * Shows a list of schools as a single-choice list and reports the chosen index. The init block
 * preselects the first school whose schoolId equals mSchoolId. If none matches, including the
 * default -1 when no school has that id, index 0 stays selected. Tapping a row moves indexSelect
 * and redraws the indicators. Confirm closes the dialog and passes indexSelect, a position in
 * mList rather than a school, so the caller must index the same list.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempSchoolBean
import com.garlanix.tg.teacher.utils.setRoundRectBg
import java.util.ArrayList
import kotlin.jvm.JvmOverloads

class SelectTempSchoolDialog @JvmOverloads constructor(
    context: Context,
    var mList: ArrayList<TempSchoolBean>,
    mSchoolId: Long = -1L
) : Dialog(context, R.style.dialog_common) {
    /**
     * Even with an empty mList this stays 0, and confirm still reports 0.
     */
    var indexSelect = 0
    var iClickCancelListener: (() -> Unit)? = null
    var iClickConfirmListener: ((index: Int) -> Unit)? = null

    init {
        for (i in mList.indices) {
            val bean: TempSchoolBean = mList.get(i)
            if (bean.schoolId == mSchoolId) {
                indexSelect = i
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_temp_school)
        setCanceledOnTouchOutside(false)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvCancel.setRoundRectBg(
            Color.WHITE,
            21f,
            0.5,
            ColorUtils.getColor(R.color.color_ddd)
        )
        tvConfirm.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 21f)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = window?.attributes
        // Width is four fifths of the display width in pixels, so 1080 gives 864, using integer
        // division.
        params?.width = wm.defaultDisplay.width * 4 / 5
        window?.attributes = params
        tvCancel.setOnClickListener {
            cancel()
            iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            cancel()
            // Cancel always runs before the listener, so the dialog is closing when the caller
            // gets the index.
            iClickConfirmListener?.invoke(indexSelect)
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        val adapter = object :
            BaseQuickAdapter<TempSchoolBean, BaseViewHolder>(
                R.layout.item_temp_classes_school, mList
            ) {
            override fun convert(
                baseViewHolder: BaseViewHolder,
                schoolBean: TempSchoolBean
            ) {
                baseViewHolder.getView<ImageView>(R.id.iv_selecter)
                    .isActivated = baseViewHolder.adapterPosition == indexSelect
                baseViewHolder.setText(R.id.tv_name, schoolBean.schoolName)
            }
        }

        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            indexSelect = i
            // Redraws every row so the old indicator clears and the new one lights up.
            baseQuickAdapter.notifyDataSetChanged()
        }

        rv.layoutManager = LinearLayoutManager(
            context
        )

        rv.adapter = adapter
    }
}
