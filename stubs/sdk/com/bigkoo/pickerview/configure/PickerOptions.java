/* Stand-in for Android-PickerView's PickerOptions, not served: the settings a builder hands to its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public String titleText = "";
    public boolean isDialog, outSideCancelable = true, restoreItem;
    public int bgColor = Color.WHITE, titleBgColor = 0xFFF5F5F5, titleColor = Color.BLACK;
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF, textColorCenter = 0xFF2A2A2A;
    public int contentSize = 18, outSideColor = -1, option1, option2;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate, date;
    public String[] labels = {"", "", ""};
}
