/*
 * Converts epoch millis or a date string into PickerTime fields and gives month lengths for the
 * picker. Months are 1-based here, unlike Calendar's.
 */
package com.garlanix.tg.teacher.widget.picker.utils;

import android.text.TextUtils;

import com.garlanix.tg.teacher.utils.TimeUtil;
import com.garlanix.tg.teacher.widget.picker.PickerTime;

import java.util.Calendar;

public class TimeUtils {

    private TimeUtils() {
    }


    /**
     * Month is 1-based. Any value outside the listed cases, including 0 or 13, yields 30.
     */
    public static int getMaxMonthDays(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                // Gregorian leap rule: 2024 gives 29, 1900 gives 28 because it is divisible by 100
                // only, and 2000 gives 29 because it is divisible by 400.
                return year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
            default:
                return 30;
        }
    }

    public static PickerTime getPickerTime(long timeStamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeStamp);
        // Calendar.MONTH is 0-based, hence the +1. All fields follow the default time zone.
        return new PickerTime(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH),
                instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE));
    }

    public static PickerTime getPickerTime(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            // Null or empty input falls back to the current time.
            return getPickerTime(System.currentTimeMillis());
        }
        long millis = TimeUtil.getMillisFromStr(date, pattern);
        return getPickerTime(millis);
    }
}
