/*
 * A date-picking dialog fragment that shows a day as "yyyy-MM-dd", starting with today. Tapping
 * the date opens a wheel picker limited to year, month and day, and the chosen day replaces the
 * text. Confirm passes the displayed text to the callback, while cancel just dismisses and
 * notifies.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.utils.DataString
import com.garlanix.tg.teacher.utils.setRoundRectBg
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

open class IntoClassesTimeDF : DialogFragment() {
    var iClickCancelListener: (() -> Unit)? = null

    var iClickConfirmListener: ((time: String) -> Unit)? = null

    /**
     * Inflated once per fragment instance, so onCreateDialog and tvTime share the same view tree.
     */
    val mView: View by lazy { requireActivity().layoutInflater.inflate(R.layout.dialog_select_into_classes_time, null, false) }
    val tvTime by lazy<TextView> { mView.findViewById(R.id.tv_time) }

    /**
     * The formatter is built on each call using the default locale and time zone, e.g. a timestamp
     * becomes "2024-03-05".
     */
    fun getYearMonthDay(timeMills: Long): String? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(Date(timeMills))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        //设置窗体布局样式
        builder.setView(mView)
        val dialog: android.app.AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        val tvCancel: TextView = mView.findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = mView.findViewById(R.id.tv_confirm)
        tvCancel.setRoundRectBg(Color.WHITE, 21f, 0.5, ColorUtils.getColor(R.color.color_ddd))
        tvConfirm.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 21f)

        tvCancel.setOnClickListener {
            dismiss()
            iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            dismiss()
            // The callback gets whatever the TextView shows: today's date unless the picker
            // changed it.
            iClickConfirmListener?.invoke(tvTime.text.toString())
        }

        val currentTime = System.currentTimeMillis()
        tvTime.text = getYearMonthDay(currentTime)
        tvTime.setOnClickListener {
            Calendar.getInstance()
            //系統预设最小时间
            val minDate = Calendar.getInstance()
            //系统预设最大时间
            val maxDate = Calendar.getInstance()
            // The year comes back as a value that needs toInt(), so DataString.getYear returns
            // text or a similar type.
            val currentYear = DataString.getYear(maxDate.timeInMillis) // 获取当前年

            // 设置当前年+100年为最大的，即可选择年份范围最大至100 年后
            maxDate.set(currentYear.toInt() + 100, 1, 1)

            // Equivalent to minDate.set(2020, 0, 1), i.e. 1 January 2020 (months are zero-based)
            // at the current time of day.
            minDate[2020, 0] = 1
            // This replaces the year+100 value set above, so the selectable range ends at the
            // current moment.
            maxDate.timeInMillis = System.currentTimeMillis()

            //如果最大时间小于最小时间，就要将时间调换
            if (minDate.timeInMillis > maxDate.timeInMillis) {
                val temp = minDate.timeInMillis
                minDate.timeInMillis = maxDate.timeInMillis
                maxDate.timeInMillis = temp
            }
            TimePickerBuilder(
                    requireContext()
            ) { date, v -> // 选中事件回调
                Timber.e("选择的时间:" + com.garlanix.tg.teacher.upload.DataString.getYearMonthDay(date.time))
                // This is where the picker writes back. Confirm then reads this text, not the Date
                // object.
                tvTime.text = getYearMonthDay(date.time)
            }.setType(booleanArrayOf(true, true, true, false, false, false)) // 年月日时分秒 的显示与否
                    .setTitleText("选择日期") // 标题
                    .setRangDate(minDate, maxDate) //起始终止年月日设定
                    .setOutSideCancelable(false) //点击外部不关闭
                    .isDialog(true)
                    .build()
                    .show()
        }

        return dialog
    }

    companion object {
        @JvmStatic
        fun getInstance(): IntoClassesTimeDF {
            return IntoClassesTimeDF()
        }
    }
}
