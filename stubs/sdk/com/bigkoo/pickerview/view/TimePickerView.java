/* Stand-in for Android-PickerView's TimePickerView, not served: the date/time dialog that reports the picked Date on confirm. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends BasePickerView {
    private final WheelTime mWheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        mWheelTime = new WheelTime(mColumns, options.type, options.startDate, options.endDate, options.date, false);
        for (android.widget.NumberPicker p : mWheelTime.pickers) style(p);
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(mWheelTime.getDate(), v);
    }
}
