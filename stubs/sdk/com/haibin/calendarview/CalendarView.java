/* Stand-in for haibin CalendarView (com.haibin.calendarview), not served: a month grid; a tap selects a day, a horizontal swipe turns the month. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls this; the library calls it when a day
         * outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * The week here always starts on Sunday, whereas the library can start it on other days.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mDetector;
    private final float mDensity;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;
    private int mYear, mMonth;
    private Calendar mSelected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = now.get(java.util.Calendar.YEAR);
        mMonth = now.get(java.util.Calendar.MONTH) + 1;
        mSelected = day(mYear, mMonth, now.get(java.util.Calendar.DAY_OF_MONTH));
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapUp(MotionEvent e) { return tap(e.getX(), e.getY()); }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) return false;
                turnMonth(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { mSelectListener = listener; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { mMonthListener = listener; }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    public Calendar getSelectedCalendar() { return mSelected; }

    public void scrollToPre() { turnMonth(-1); }

    public void scrollToNext() { turnMonth(1); }

    private Calendar day(int year, int month, int d) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(d);
        return c;
    }

    private java.util.Calendar first() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c;
    }

    private void turnMonth(int delta) {
        java.util.Calendar c = first();
        c.add(java.util.Calendar.MONTH, delta);
        mYear = c.get(java.util.Calendar.YEAR);
        mMonth = c.get(java.util.Calendar.MONTH) + 1;
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean current = now.get(java.util.Calendar.YEAR) == mYear && now.get(java.util.Calendar.MONTH) + 1 == mMonth;
        mSelected = day(mYear, mMonth, current ? now.get(java.util.Calendar.DAY_OF_MONTH) : 1);
        invalidate();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, false);
        if (mMonthListener != null) mMonthListener.onMonthChange(mYear, mMonth);
    }

    private float cellH() { return getHeight() / 7f; }

    private boolean tap(float x, float y) {
        int row = (int) (y / cellH()) - 1, col = (int) (x / (getWidth() / 7f));
        if (row < 0 || col < 0 || col > 6) return false;
        java.util.Calendar c = first();
        int d = row * 7 + col - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
        // Cells outside this month stay blank and ignore taps, whereas the library's month grid by
        // default also shows days of the neighbouring months.
        if (d < 1 || d > c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return false;
        mSelected = day(mYear, mMonth, d);
        Calendar scheme = mSchemes.get(mSelected.toString());
        if (scheme != null) {
            mSelected.setScheme(scheme.getScheme());
            mSelected.setSchemeColor(scheme.getSchemeColor());
        }
        invalidate();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (7 * 46 * mDensity);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = cellH();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * mDensity);
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cw * (i + 0.5f), ch * 0.6f, mPaint);
        java.util.Calendar c = first();
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, max = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= max; d++) {
            int cell = offset + d - 1;
            float cx = cw * (cell % 7 + 0.5f), cy = ch * (cell / 7 + 1.5f);
            boolean selected = mSelected.getYear() == mYear && mSelected.getMonth() == mMonth && mSelected.getDay() == d;
            if (selected) {
                mPaint.setColor(0xFF007EFF);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, mPaint);
            }
            mPaint.setTextSize(15 * mDensity);
            mPaint.setColor(selected ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy + 5 * mDensity, mPaint);
            Calendar scheme = mSchemes.get(day(mYear, mMonth, d).toString());
            if (scheme != null && scheme.getScheme() != null) {
                mPaint.setTextSize(9 * mDensity);
                mPaint.setColor(scheme.getSchemeColor());
                canvas.drawText(scheme.getScheme(), cx + cw * 0.3f, cy - ch * 0.2f, mPaint);
            }
        }
    }
}
