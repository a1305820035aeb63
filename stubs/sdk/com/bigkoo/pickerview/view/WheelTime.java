/* Stand-in for Android-PickerView's WheelTime, not served: year / month / day / hour / minute / second NumberPicker columns kept inside a date range. */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1, 1, 1, 0, 0, 0}, MAX = {9999, 12, 31, 23, 59, 59};
    /**
     * These unit labels are fixed, whereas the library lets the builder set them and also offers a
     * lunar calendar, which this stub lacks.
     */
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    /** One column per shown unit; null where the type hides the unit. */
    public final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] mValue = new int[6], mStart = new int[6], mEnd = new int[6];

    /** start/end/date may be null: 1900-01-01 to 2100-12-31, now. */
    public WheelTime(LinearLayout row, boolean[] type, Calendar start, Calendar end, Calendar date, boolean cyclic) {
        Calendar s = start, e = end, d = date == null ? Calendar.getInstance() : date;
        if (s == null) { s = Calendar.getInstance(); s.clear(); s.set(1900, 0, 1); }
        if (e == null) { e = Calendar.getInstance(); e.clear(); e.set(2100, 11, 31, 23, 59, 59); }
        for (int i = 0; i < 6; i++) {
            int add = i == 1 ? 1 : 0;
            mStart[i] = s.get(FIELDS[i]) + add;
            mEnd[i] = e.get(FIELDS[i]) + add;
            mValue[i] = d.get(FIELDS[i]) + add;
        }
        if (d.before(s)) System.arraycopy(mStart, 0, mValue, 0, 6);
        if (d.after(e)) System.arraycopy(mEnd, 0, mValue, 0, 6);
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && !type[i]) continue;
            final int unit = i;
            NumberPicker p = new NumberPicker(row.getContext());
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setFormatter(v -> v + LABELS[unit]);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                mValue[unit] = newVal;
                refresh();
            });
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            pickers[i] = p;
        }
        refresh();
        for (NumberPicker p : pickers) if (p != null) p.setWrapSelectorWheel(cyclic);
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Narrows every unit to what the range allows given the units above it. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? mStart[i] : MIN[i];
            int max = atEnd ? mEnd[i] : i == 2 ? daysIn(mValue[0], mValue[1]) : MAX[i];
            if (i == 2) max = Math.min(max, daysIn(mValue[0], mValue[1]));
            if (max < min) max = min;
            mValue[i] = Math.max(min, Math.min(max, mValue[i]));
            NumberPicker p = pickers[i];
            if (p != null) {
                if (min > p.getMaxValue()) { p.setMaxValue(max); p.setMinValue(min); }
                else { p.setMinValue(min); p.setMaxValue(max); }
                p.setValue(mValue[i]);
            }
            atStart &= mValue[i] == mStart[i];
            atEnd &= mValue[i] == mEnd[i];
        }
    }

    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValue[0], mValue[1] - 1, mValue[2], mValue[3], mValue[4], mValue[5]);
        return c.getTime();
    }
}
