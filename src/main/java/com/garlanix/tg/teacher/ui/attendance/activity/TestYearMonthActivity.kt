/*
 * Test screen offering a year-and-month date picker and two ways to force a crash, for checking
 * crash reporting; each handler takes the clicked `View`.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.garlanix.tg.teacher.R
import com.tencent.bugly.crashreport.CrashReport

import java.util.Calendar

class TestYearMonthActivity : AppCompatActivity() {

    lateinit var tv:Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //not take screenshot,such as recent apps etc.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_test_year_month)
    }

    fun click4(view: View?) {
        val selectedDate = Calendar.getInstance();
        val startDate = Calendar.getInstance();
        val endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 February 2021 to 31 December
        // 2120; the time fields keep the current clock values.
        startDate.set(2021, 1, 1);
        endDate.set(2120, 11, 31);

        //时间选择器
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v -> }
        )
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setTitleText("选择日期")//标题文字
            .setRangDate(startDate, endDate)
            .build()
        pvTime.show()

    }

    fun crash(view: View) {
        // Integer division by zero throws ArithmeticException here, so the next line is never
        // reached.
        val i = 3/0
        tv.text="123"
    }

    fun crash2(view: View) {
        // Bugly raises a Java test crash, which its crash reporter then records.
        CrashReport.testJavaCrash();
    }
}
