/*
 * Shows a screen that blocks screenshots and, from the click5 view handler, opens a date picker
 * limited to year and month. The selectable range runs from early 2021 to the end of 2120. A pick
 * reaches the OnTimeSelectListener, whose body is empty.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.garlanix.tg.teacher.R;

import java.util.Calendar;
import java.util.Date;

public class TestYearMonthActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 控制不让截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_test_year_month);
    }

    public void click5(View view) {

        Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so this is 1 February 2021 and the end date is 31
        // December 2120.
        startDate.set(2021,1,1);
        endDate.set(2120,11,31);

        new TimePickerBuilder(this
                , new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                // 分别对应 年 月 日 时 分 秒
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("选择日期")
                .setRangDate(startDate, endDate)
                .build().show();
    }
}
