/*
 * Shows a chosen date as year-month-day and lets the user change it with a date-only picker,
 * returning the result as epoch milliseconds. The constructor's mTime seeds intoClassesTime in
 * onCreate. Picking a date in the picker overwrites intoClassesTime and the label. Confirm first
 * runs isLock against mLockList, which blocks the choice when its year-month matches any locked
 * time; otherwise the dialog closes and the time goes to iClickConfirmListener. Both listeners
 * must be assigned before the user taps a button, since they are read at click time.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.utils.setRoundRectBg
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmOverloads
import timber.log.Timber

class SelectIntoClassesTimeDialog @JvmOverloads constructor(
    val mContext: Context,
    var mTime: Long,
    val mLockList: ArrayList<Long>?,
    val title: String? = null,
    val content: String? = null
) : Dialog(mContext, R.style.dialog_common) {

    val tvTime: TextView by lazy {
        findViewById(R.id.tv_time)
    }
    var iClickCancelListener: (() -> Unit)? = null
    var iClickConfirmListener: ((Long) -> Unit)? = null

    /**
     * Working selection in epoch milliseconds; it stays 0 until onCreate copies mTime into it, so
     * it is read only after the dialog is shown.
     */
    var intoClassesTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_into_classes_time)
        setCanceledOnTouchOutside(false)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)

        tvCancel.setRoundRectBg(
            Color.WHITE,
            21f,
            0.5,
            ColorUtils.getColor(R.color.color_ddd)
        )

        tvConfirm.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 21f)

        intoClassesTime = mTime

        title?.let {
            tvTitle.text = it
        }
        content?.let {
            tvContent.text = it
        }

        tvCancel.setOnClickListener {
            cancel()
            iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            // A locked month leaves the dialog open: isLock has already shown the toast, and
            // neither cancel nor the listener runs.
            if (isLock()) {
                return@setOnClickListener
            }
            // The dialog is cancelled before the listener runs, so the listener sees it already
            // closing.
            cancel()
            iClickConfirmListener?.invoke(intoClassesTime)
        }


        tvTime.text = getYearMonthDay(intoClassesTime)
        tvTime.setOnClickListener {

            val calendar = Calendar.getInstance()
            // The picker always opens on the constructor's mTime, not on a date picked earlier in
            // this dialog.
            calendar.setTimeInMillis(mTime)

            val startCalendar = Calendar.getInstance()
            val endCalendar = Calendar.getInstance()


            // The current year comes from DataString.getYear on the current time and must parse as
            // an integer, or toInt throws.
            val nextYear: String = DataString.getYear(endCalendar.getTimeInMillis())
            val year = nextYear.toInt()


            // Calendar months are zero-based, so this sets the range start to January 1, 2010.
            startCalendar[2010, 0] = 1
            // Month index 1 is February, so with a current year of 2024 the range ends on February
            // 1, 2124.
            endCalendar[year + 100, 1] = 1

            val pvTime = TimePickerBuilder(
                mContext
            //回调接口，获得选中的时间
            ) { date: Date, v: View ->
                Timber.e("选择的时间:" + DataString.getYearMonthDay(date.time))
                intoClassesTime = date.time
                val yearMonth: String? = getYearMonthDay(intoClassesTime)
                tvTime.text = yearMonth
            }
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        false,
                        false,
                        false
                    )
                )
                .setTitleText("选择日期") //标题文字
                .setRangDate(startCalendar, endCalendar)
                .setDate(calendar) //设置默认选中的默认
                .setOutSideCancelable(false) //点击外部不关闭
                .isDialog(true) //显示为对话框样式
                .build()

            pvTime.show()
        }
    }

    /**
     * Uses the device's default locale and time zone, so the same millis can give a different day
     * on another device.
     */
    fun getYearMonthDay(time: Long): String? = SimpleDateFormat("yyyy-MM-dd").format(Date(time))

    /**
     * Returns false when ListUtils.isEmpty reports the list empty. Otherwise it returns true at
     * the first locked time whose DataString.getYearMonth1 text equals that of intoClassesTime, so
     * any day in a locked month matches.
     */
    fun isLock(): Boolean {
        if (ListUtils.isEmpty(mLockList)) {
            return false
        }
        mLockList!!.forEach {
            if (StringUtils.equals(
                    DataString.getYearMonth1(it),
                    DataString.getYearMonth1(intoClassesTime)
                )
            ) {
                ToastUtil.showLongToast("您选择的日期已进入教师工资结算流程，请检查时间是否有误")
                return true
            }
        }
        return false
    }
}
