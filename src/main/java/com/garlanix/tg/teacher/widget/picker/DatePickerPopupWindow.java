/*
 * Shows a bottom popup of scrolling number pickers for a date (year, month, day) or a time (hour,
 * minute) and reports the chosen values as a string. Builder collects options and fills in
 * defaults. The private constructor builds one CommonPicker per column, tags each with its
 * TimeUnit and keeps them in mPickerList in column order. When the year or month column changes,
 * the month and day ranges are narrowed so no value falls outside the start and end times. show()
 * runs the same narrowing and selects the current time; confirming then passes the zero-padded
 * values, joined or formatted, to the listener.
 */
package com.garlanix.tg.teacher.widget.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.common.uikit.widget.popup.PopUpWindowAnimation;
import com.garlanix.tg.common.uikit.widget.popup.PopupWindowFactory;
import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.widget.picker.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerPopupWindow implements NumberPicker.OnValueChangeListener {

    /**
     * Initial selection, and also the base for the range narrowing in show().
     */
    private final PickerTime mCurrentTime;
    /**
     * Inclusive lower bound: the year column starts at its year, and months and days are narrowed
     * within its year and month.
     */
    private final PickerTime mStartTime;
    /**
     * Inclusive upper bound, applied the same way at the other end.
     */
    private final PickerTime mEndTime;

    private final Activity mActivity;

    private final CharSequence mCustomTitle;

    private View mView;
    /**
     * One suffix per column, indexed like mPickerList. Entries are null when no usable units
     * string was given, and then numbers show without a suffix.
     */
    private String[] mDateUnits;

    private PopupWindow mPopupWindow;


    private final String mDateFormat;

    private final DatePicker mPicker;
    private final OnDatePickerListener mOnDatePickerListener;
    private final String mTimeUnits;

    /**
     * Columns in creation order; this order decides which suffix each column gets and the order of
     * values in the result.
     */
    private List<CommonPicker> mPickerList;

    /**
     * Builds a column over startValue to endValue, and a value below startValue is replaced by
     * startValue. The tag lets getValue and the range setters find the column by unit, and this
     * popup becomes its change listener.
     */
    private CommonPicker getCommonPicker(TimeUnit unit, int endValue, int startValue, int value, String showUnit){
        CommonPicker picker = new CommonPicker(mActivity);
        picker.setMaxValue(endValue);
        picker.setMinValue(startValue);
        if(!StringUtils.isEmpty(showUnit)){
            picker.setDisplayedValues(getDisplayValues(startValue,endValue,showUnit));
        }
        picker.setValue(value >= startValue? value : startValue);
        picker.setPickerDividerColor(picker,R.color.transparent);
        picker.setTag(unit);
        picker.setOnValueChangedListener(this);
        mPickerList.add(picker);
        return picker;
    }


    private String[] getDisplayValues(int startValue, int endValue, String showUnit){
        // One label per value from start to end, padded to two digits and followed by the suffix:
        // start 1, end 12 and suffix "M" give "01M" through "12M".
        String [] res = new String[endValue-startValue + 1];
        for(int i = startValue; i <= endValue; i++){
            res[i - startValue] = (i>9? i+"":"0"+i)+showUnit ;
        }
        return res;
    }

    private int getPickerLength(){
        // Column count for Y_M_D (three) and H_M (two); it sizes mDateUnits.
        if(mPicker == DatePicker.Y_M_D){
            return 3;
        }else if(mPicker == DatePicker.H_M){
            return 2;
        }
        return -1;
    }

    /**
     * Calendar months are 0-based, so +1 stores months as 1-12. The hour is taken on the 24-hour
     * clock.
     */
    public static PickerTime getPickerTime(long timeMillis){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return new PickerTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * Returns 0 when no column has the tag, as happens for YEAR or MONTH in H_M mode.
     */
    private int getValue(TimeUnit unit){
        if(ListUtils.isEmpty(mPickerList)){
            return 0;
        }
        for(NumberPicker picker : mPickerList){
            if(picker.getTag() == unit){
                return picker.getValue();
            }
        }
        return 0;
    }

    /**
     * Starting ranges are broad: all years from start to end, months 1–12, days 1–31, hours 0–23
     * and minutes 0–59. show() then narrows month and day to the bounds.
     */
    private void initDatePicker(LinearLayout parentView){


        if(mPicker == DatePicker.Y_M_D){

            parentView.addView(getCommonPicker(TimeUnit.YEAR, mEndTime.getYear(), mStartTime.getYear(),mCurrentTime.getYear(), mDateUnits[0]));
            parentView.addView(getCommonPicker(TimeUnit.MONTH, 12, 1,mCurrentTime.getMonth(), mDateUnits[1]));
            parentView.addView(getCommonPicker(TimeUnit.DAY, 31, 1, mCurrentTime.getDate(),mDateUnits[2]));

        }else if(mPicker == DatePicker.H_M){
            parentView.addView(getCommonPicker(TimeUnit.HOUR, 23, 0, mCurrentTime.getHour(), mDateUnits[0]));
            parentView.addView(getCommonPicker(TimeUnit.MINUTE, 59, 0, mCurrentTime.getMinute(),mDateUnits[1]));
        }


    }

    private void initView() {
        String[] strings = null;
        if(!StringUtils.isEmpty(mTimeUnits)){
            // String.split takes a regex, but "%s" has no special characters, so it splits on the
            // literal text. "a%sb%sc" gives the suffixes a, b and c, while a leading "%s" adds an
            // empty first piece and changes the count.
            strings = mTimeUnits.split("%s");
        }
        int unitCount = getPickerLength();
        // The pieces are used only when their count matches the column count; otherwise mDateUnits
        // holds nulls.
        if(strings != null && strings.length == getPickerLength()){
            mDateUnits = strings;
        }else {
            mDateUnits = new String[unitCount];
        }
        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_date_picker, null);

        TextView mTitleTxtView = mView.findViewById(R.id.txt_title);
        mTitleTxtView.setText(mCustomTitle);
        mView.findViewById(R.id.txt_age_ensure).setOnClickListener(v -> {
            // Dismisses before reading the values, so the popup closes even when there is no
            // listener or the text turns out empty.
            dismiss();
            if(mOnDatePickerListener != null){
                int size = mPickerList.size();
                String [] res = new String[size];
                for(int i = 0; i < mPickerList.size(); i ++){
                    int val = mPickerList.get(i).getValue();
                    // Pads each value to two digits: month 3 becomes "03", while a year such as
                    // 2024 stays "2024".
                    res[i] = val < 10? 0+""+val : val +"";
                }
                String text;
                if(StringUtils.isEmpty(mDateFormat)){
                    StringBuilder sb = new StringBuilder();
                    for(int i = 0; i < size; i ++){
                        // With no format, each value is followed by a hyphen and the last hyphen
                        // is cut off: 2024, 3 and 7 give "2024-03-07".
                        sb.append(res[i]).append("-");
                    }
                    String temp = sb.toString();
                    text = temp.substring(0,temp.length() - 1);
                }else {
                    // The padded strings fill the format's placeholders in column order;
                    // "%s/%s/%s" gives "2024/03/07".
                    text = String.format(mDateFormat,res);
                }

                if(TextUtils.isEmpty(text)){
                    return;
                }
                mOnDatePickerListener.onDatePicker(text);
            }
        });
        LinearLayout mDatePickerLayout = mView.findViewById(R.id.ll_picker_container);
        initDatePicker(mDatePickerLayout);
    }

    /**
     * Sets the day column's range for the selected year and the given 1-based month. The first day
     * is the start date in the start year and month, otherwise 1. The last day is the end date in
     * the end year and month, otherwise TimeUtils.getMaxMonthDays(year, month). With a start of
     * 2020-03-15, choosing 2020 and March allows days 15 through the end of the month.
     */
    private void onMonthValueChange(int monthValue){

        Calendar calendar = Calendar.getInstance();
        int year = getValue(TimeUnit.YEAR);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthValue);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if(year == mStartTime.getYear()){
            if(monthValue == mStartTime.getMonth()){
                calendar.set(Calendar.DAY_OF_MONTH,mStartTime.getDate());
                setMinValue(TimeUnit.DAY, mStartTime.getDate());
            }else {
                setMinValue(TimeUnit.DAY, 1);
            }
            calendar.roll(Calendar.DAY_OF_MONTH,-1);
            // The end-month check is repeated here because the start and end can fall in the same
            // year.
            setMaxValue(TimeUnit.DAY, year == mEndTime.getYear() && monthValue == mEndTime.getMonth() ? mEndTime.getDate() : TimeUtils.getMaxMonthDays(year, monthValue));
        }else if(year == mEndTime.getYear()){
            calendar.roll(Calendar.DAY_OF_MONTH,-1);
            setMinValue(TimeUnit.DAY, 1);
            if(monthValue == mEndTime.getMonth()){

                setMaxValue(TimeUnit.DAY,mEndTime.getDate());
            }else {
                setMaxValue(TimeUnit.DAY,TimeUtils.getMaxMonthDays(year, monthValue));
            }
        }else {
            calendar.roll(Calendar.DAY_OF_MONTH,-1);
            setMinValue(TimeUnit.DAY, 1);
            setMaxValue(TimeUnit.DAY,TimeUtils.getMaxMonthDays(year, monthValue));
        }


    }

    /**
     * Sets the month column's range for a newly chosen year, clamps the current month into that
     * range, then narrows the days. In the start year, months begin at the start month; in the end
     * year, they stop at the end month. With a start of 2020-03-15, moving to 2020 with January
     * selected moves the month to 3, limits months to 3–12 and limits days to 15 onward.
     */
    private void onYearValueChange(int yearValue){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, yearValue);
        int monthValue = getValue(TimeUnit.MONTH);
        if(yearValue == mStartTime.getYear()){
            if(mStartTime.getMonth() > monthValue){
                monthValue = mStartTime.getMonth();
            }
            // Handles a start and end in the same year, where both limits apply.
            if(yearValue == mEndTime.getYear() && mEndTime.getMonth() < monthValue){
                monthValue = mEndTime.getMonth();
            }
            calendar.set(Calendar.MONTH, monthValue);
            calendar.roll(Calendar.MONTH, -1);
            setMinValue(TimeUnit.MONTH, mStartTime.getMonth());
            setMaxValue(TimeUnit.MONTH, yearValue == mEndTime.getYear() ? mEndTime.getMonth() : 12);
        }else if(yearValue == mEndTime.getYear()) {
            if(mEndTime.getMonth() < monthValue){
                monthValue = mEndTime.getMonth();
            }
            calendar.set(Calendar.MONTH, monthValue);
            calendar.roll(Calendar.MONTH, -1);
            setMinValue(TimeUnit.MONTH, 1);
            setMaxValue(TimeUnit.MONTH,mEndTime.getMonth());
        }else {
            calendar.set(Calendar.MONTH, monthValue);
            calendar.roll(Calendar.MONTH, -1);
            setMinValue(TimeUnit.MONTH, 1);
            setMaxValue(TimeUnit.MONTH,12);
        }
        // The day range follows the clamped month, not the month the picker held before.
        onMonthValueChange(monthValue);

    }

    /**
     * Clearing the labels first keeps the picker from pairing the new range with a label array
     * sized for the old range. updateDisplayValues then rebuilds labels for the new range.
     */
    private void setMaxValue(TimeUnit timeUnit,int endValue){
        if(ListUtils.isEmpty(mPickerList)){
            return;
        }
        for(NumberPicker picker : mPickerList){
            if(picker.getTag() == timeUnit){
                picker.setDisplayedValues(null);
                picker.setMaxValue(endValue);
                updateDisplayValues(picker);
                break;
            }
        }
    }

    private void updateDisplayValues(NumberPicker picker){
        // Takes the suffix at the column's position in mPickerList, relying on mPickerList and
        // mDateUnits having the same order.
        String showUnit = mDateUnits[mPickerList.indexOf(picker)];
        // Skips relabeling while a raised min is still above the old max, since getDisplayValues
        // would then get a negative size. The setMaxValue call that follows relabels once the
        // range is valid.
        if(!StringUtils.isEmpty(showUnit) && picker.getMinValue() <= picker.getMaxValue()){
            picker.setDisplayedValues(getDisplayValues(picker.getMinValue(), picker.getMaxValue(), showUnit));
        }
    }

    private void setMinValue(TimeUnit timeUnit,int startValue){
        if(ListUtils.isEmpty(mPickerList)){
            return;
        }
        for(NumberPicker picker : mPickerList){
            if(picker.getTag() == timeUnit){
                picker.setDisplayedValues(null);
                picker.setMinValue(startValue);
                updateDisplayValues(picker);
                break;
            }
        }
    }

    /**
     * Does nothing when the current mode has no column for timeUnit.
     */
    private void setValue(TimeUnit timeUnit,int value){
        if(ListUtils.isEmpty(mPickerList)){
            return;
        }
        for(NumberPicker picker : mPickerList){
            if(picker.getTag() == timeUnit){
                picker.setValue(value);
                break;
            }
        }
    }


    public void dismiss() {
        PopupWindowFactory.dismissWindow(mPopupWindow);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only year and month changes affect other columns; day, hour and minute changes need no
        // work.
        TimeUnit timeUnit = (TimeUnit) picker.getTag();
        if(timeUnit == TimeUnit.YEAR){
            onYearValueChange(newVal);
        }else if(timeUnit == TimeUnit.MONTH){
            onMonthValueChange(newVal);
        }
    }

    /**
     * Receives the padded result only when it is non-empty.
     */
    public interface OnDatePickerListener {
        void onDatePicker(String res);
    }



    public static class Builder {
        private DatePicker mPicker = DatePicker.Y_M_D;
        private Activity mActivity;
        private OnDatePickerListener mOnDatePickerListener;
        private CharSequence mTitle;
        private PickerTime mStartTime;
        private PickerTime mEndTime;
        private PickerTime mCurrentTime;
        private String mDateFormat;
        private String mTimeUnits;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setDateFormat(String dateFormat){
            mDateFormat = dateFormat;
            return this;
        }

        public Builder setTimeUnits(String timeUnits){
            mTimeUnits = timeUnits;
            return this;
        }

        public Builder setStartTime(PickerTime startTime) {
            mStartTime = startTime;
            return this;
        }

        public Builder setEndTime(PickerTime endTime) {
            mEndTime = endTime;
            return this;
        }

        public Builder setCurrentTime(PickerTime currentTime) {
            mCurrentTime = currentTime;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setOnDatePickerListener(OnDatePickerListener onDatePickerListener) {
            mOnDatePickerListener = onDatePickerListener;
            return this;
        }

        public Builder setPicker(DatePicker picker) {
            mPicker = picker;
            return this;
        }

        public DatePickerPopupWindow build() {
            // Defaults are a start of 1970-01-01, an end of 2030-12-31 and a current time of now.
            if(mStartTime == null){
                mStartTime = new PickerTime(1970,1,1);
            }
            if(mCurrentTime == null){
                long time = System.currentTimeMillis();
                mCurrentTime = TimeUtils.getPickerTime(time);
            }
            if(mEndTime == null){
                mEndTime = new PickerTime(2030,12,31);
            }
            return new DatePickerPopupWindow(this);
        }
    }

    /**
     * NumberPicker.setValue doesn't fire the change listener, so the narrowing handlers are called
     * directly before the values are set. In H_M mode they find no year, month or day column and
     * do nothing. The popup is created on the first call and reused afterwards.
     */
    public void show() {
        if (mPopupWindow == null) {
            mPopupWindow = PopupWindowFactory.createFullWidthPopupWindow(mActivity, mView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        }
        onYearValueChange(mCurrentTime.getYear());
        onMonthValueChange(mCurrentTime.getMonth());
        setValue(TimeUnit.YEAR,mCurrentTime.getYear());
        setValue(TimeUnit.MONTH,mCurrentTime.getMonth());
        setValue(TimeUnit.DAY,mCurrentTime.getDate());
        setValue(TimeUnit.HOUR,mCurrentTime.getHour());
        setValue(TimeUnit.MINUTE,mCurrentTime.getMinute());
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    private DatePickerPopupWindow(Builder builder) {
        mPicker = builder.mPicker;
        mActivity = builder.mActivity;
        mOnDatePickerListener = builder.mOnDatePickerListener;
        mCustomTitle = builder.mTitle;
        mStartTime = builder.mStartTime;

        mEndTime = builder.mEndTime;
        mCurrentTime = builder.mCurrentTime;
        mDateFormat = builder.mDateFormat;
        mTimeUnits = builder.mTimeUnits;
        // Must exist before initView, which adds each column to it.
        mPickerList = new ArrayList<>();
        initView();
    }


}
