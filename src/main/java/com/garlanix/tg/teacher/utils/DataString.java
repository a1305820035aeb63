/*
 * Formats, parses and compares times for display. It covers durations, relative "friendly" times,
 * local calendar boundaries such as midnight, Monday and January 1, checks of whether now falls
 * inside a range, and conversions between date strings and millisecond timestamps. millisFormat
 * picks a pattern from the integer selector fields. getFriendlyTimeSpanByNow chooses a selector by
 * comparing the time against boundaries from getWeeOfToday, getTimesWeekmorning and getWeeOfYear.
 * Most results use the device's default time zone and locale; parseServerTime uses a fixed GMT+8.
 */
package com.garlanix.tg.teacher.utils;

import android.text.TextUtils;

import com.garlanix.tg.common.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DataString {

    /**
     * These values match what getTimeOrder returns: 1 means before the range, 2 means inside it,
     * and 3 means after it.
     */
    public static final int time_before = 1;
    public static final int time_current = 2;
    public static final int time_after = 3;
    /**
     * Selectors for millisFormat; any other value makes it return an empty string.
     */
    public static int MONTH_DATE_DAY_MINUTE_SECOND = 2;
    public static int YEAR_MONTH_DATE_DAY_MINUTE_SECOND = 1;
    public static int DATE_OF_WEEK = 3;
    public static int HH_MM = 4;
    /**
     * Static scratch field for getWeek, shared by all calls.
     */
    private static String mWay;

    //秒数转换为【01小时01分钟01秒】
    public static String convertSecToTimeString(long second) {


        // Hours are not capped at 24. Example: 3725 gives 1 hour with 125 seconds left, which is 2
        // minutes and 5 seconds, so the result is "01小时02分钟05秒". 90000 seconds gives 25 hours.
        long hours = second / 3600;            // 转换小时
        second = second % 3600;                // 剩余秒数
        long seconds = second % 60;            // 剩余秒数

        long minutes = second / 60;    // 转换分钟

        return String.format("%02d小时%02d分钟%02d秒", hours, minutes, seconds);


    }


    /**
     * 当前时间标记，如"[5/12] 14:23 - "
     */
    public static String getMarkTime() {
        Calendar cal = Calendar.getInstance();
        StringBuilder sbDate = new StringBuilder();
        // Calendar.MONTH is zero-based, hence the +1. Minutes are not zero-padded, so 14:05 prints
        // as "14:5".
        sbDate.append("[").append(cal.get(Calendar.MONTH) + 1).append("/").append(cal.get(Calendar.DATE)).append("]")
                .append(" ").append(cal.get(Calendar.HOUR_OF_DAY)).append(":").append(cal.get(Calendar.MINUTE)).append(" - ");
        return sbDate.toString();
    }

    /**将时间戳字符串转化为友好的时间*/
    public static String getReviewTime(String timer){
        // Returns "" for null or empty input. Non-numeric text makes Long.parseLong throw. The
        // formatting is done by TimeUtils in the common module, not by this class's own method of
        // the same name.
        if( TextUtils.isEmpty(timer)){
            return "";
        }
        return TimeUtils.getFriendlyTimeSpanByNow(Long.parseLong(timer));
    }

    /**
     * 当前时间标记，如"[5/12] 14:23 - "，参数未使用
     */
    public static String getData(String strBgTime) {
        // Builds the same string as getMarkTime from the current time.
        Calendar cal = Calendar.getInstance();
        StringBuilder sbDate = new StringBuilder();
        sbDate.append("[").append(cal.get(Calendar.MONTH) + 1).append("/").append(cal.get(Calendar.DATE)).append("]")
                .append(" ").append(cal.get(Calendar.HOUR_OF_DAY)).append(":").append(cal.get(Calendar.MINUTE)).append(" - ");
        return sbDate.toString();
    }

    /**
     * 获取时分秒
     */
    public static String getHourMinuteSecond(long mills) {
        // Leftover milliseconds are dropped. Example: 3,725,000 ms gives "01:02:05", while 125,000
        // ms has no hours and gives "02:05".
        long second = mills / 1000;
        long hours = second / 3600;            // 转换小时
        second = second % 3600;                // 剩余秒数
        long seconds = second % 60;            // 剩余秒数
        long minutes = second / 60;    // 转换分钟
        if(hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }

    }

    /**
     * 时间转成yyyy年MM月dd日
     *
     * @param mills 毫秒
     */
    public static String getYearMonthDay(long mills) {
        // Each call creates its own SimpleDateFormat, so concurrent callers never share one
        // formatter. The default locale and time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(mills));
    }

    public static String getYearMonthDayMinuteSecond(long mills) {
        // The pattern stops at minutes, for example "2017-02-27 16:50".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(mills));
    }

    public static String getYear(long mills) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(mills));
    }

    /**
     * 显示友好时间格式
     *
     * @param time 毫秒
     * @return：
     * <p>
     * 刚刚
     * 3秒前
     * 3分钟前
     * 14:23
     * 昨天14:23
     * 星期一
     * 05月12日 09:26
     * 2017年02月27日 16:50
     */
    public static String getFriendlyTimeSpanByNow(long time) {
        long now = System.currentTimeMillis();
        long span = now - time;
        // A time in the future uses the full year format.
        if (span < 0) {
            return millisFormat(time, YEAR_MONTH_DATE_DAY_MINUTE_SECOND);
        }
        // Example: a span of 125,000 ms is under an hour, so it prints 125000 / 60000 = 2 as
        // "2分钟前".
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60 * 1000) {
            return String.format(Locale.getDefault(), "%d秒前", span / 1000);
        } else if (span < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d分钟前", span / (60 * 1000));
        } else {
            // For spans of an hour or more, the time itself is compared against fixed boundaries
            // instead of the span. In order, it is checked against today's midnight, the previous
            // midnight, this Monday's start and January 1, and the first boundary it reaches picks
            // the format.
            long weeOfToday = getWeeOfToday();
            long weeOfYear = getWeeOfYear();
            if (time >= weeOfToday) {
                return millisFormat(time, HH_MM);
            } else if (time >= weeOfToday - 24 * 60 * 60 * 1000) {
                // %tR prints the 24-hour HH:mm of the millisecond value.
                return String.format("昨天%tR", time);
            } else if (time >= getTimesWeekmorning()) {
                return millisFormat(time, DATE_OF_WEEK);
            } else if (time >= weeOfYear) {
                return millisFormat(time, MONTH_DATE_DAY_MINUTE_SECOND);
            } else {
                return millisFormat(time, YEAR_MONTH_DATE_DAY_MINUTE_SECOND);
            }
        }
    }

    public static long getTimesWeekmorning()
    {
        // Midnight of the current week's Monday. Weeks are taken to start on Monday whatever the
        // locale.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(cal.MONDAY);
        cal.set(cal.get(cal.YEAR), cal.get(cal.MONTH), cal.get(cal.DATE), 0, 0, 0);
        // After setFirstDayOfWeek(MONDAY), setting DAY_OF_WEEK stays within the Monday-started
        // week, so on a Sunday the date moves back six days, not forward one.
        cal.set(cal.DAY_OF_WEEK, cal.MONDAY);
        return cal.getTimeInMillis();
    }

    public static String millisFormat(long times, int i) {
        String format = "";

        // Example: HH_MM gives a result like "14:23". DATE_OF_WEEK uses pattern E, the weekday
        // abbreviation in the default locale.
        if (i == YEAR_MONTH_DATE_DAY_MINUTE_SECOND) { //yyyy年MM月dd日 HH:mm
            format = "yyyy年MM月dd日 HH:mm";
        } else if (i == MONTH_DATE_DAY_MINUTE_SECOND) {
            format = "MM月dd日 HH:mm";
        } else if (i == DATE_OF_WEEK) {
            Timber.e("");
            format = "E";
        } else if (i == HH_MM) {
            format = "HH:mm";
        } else {
            return "";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(times));
    }

    public static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        // Gives local midnight of the current day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static long getWeeOfYear() {
        Calendar cal = Calendar.getInstance();
        // Gives midnight on January 1 of the current year.
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static boolean isCurrent(long startTime, long endTime) {

        long currentTimeMillis = System.currentTimeMillis();
        Timber.e("currentTimeMillis:" + currentTimeMillis + ",startTime:" + startTime + ",endTime:" + endTime);
        // Both ends count as inside the range. Each call logs the three values at error level.
        if ((currentTimeMillis >= startTime && currentTimeMillis <= endTime)) {
            return true;
        } else {
            return false;
        }
    }

    public static int getTimeOrder(long startTime, long endTime) {

        long currentTimeMillis = System.currentTimeMillis();
        Timber.e("currentTimeMillis:" + currentTimeMillis + ",startTime：" + startTime + ",endTime:" + endTime);
        int order = 0;
        // Both ends count as inside, so a current time equal to endTime gives 2, not 3.
        if ((currentTimeMillis >= startTime && currentTimeMillis <= endTime)) {
            order = 2;
        } else if (currentTimeMillis < startTime) {
            order = 1;
        } else if (currentTimeMillis > endTime) {
            order = 3;
        }
        return order;
    }

    /**
     * 判断当前时间在时间区间内
     *
     * @param time     （如："2016-12-06"）
     * @param dateTime （如："17:00~18:00"）
     */
    public static boolean isCurrentTimePeriod(String time, String dateTime) {
        // Example: "17:00~18:00" splits into "17:00" and "18:00", and trim() lets spaces sit
        // around the "~". Text without "~" makes split[1] throw.
        String[] split = dateTime.split("~");
        return isCurrentTimePeriod(time, split[0].trim(), split[1].trim());
    }

    /**
     * 判断当前时间在时间区间内
     *
     * @param time1 （如："2016-12-06"）
     * @param time2 （如："17:00"）
     * @param time3 （如："18:00"）
     */
    public static boolean isCurrentTimePeriod(String time1, String time2, String time3) {
        Timber.e("时间段:");
        String[] split = time1.split("-");
        String[] split1 = time2.split(":");
        String[] split2 = time3.split(":");

        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        int hourOfDay1 = Integer.parseInt(split1[0]);
        int minute1 = Integer.parseInt(split1[1]);
        int hourOfDay2 = Integer.parseInt(split2[0]);
        int minute2 = Integer.parseInt(split2[1]);

        Calendar startTime = Calendar.getInstance();
        // clear() zeroes every field, including milliseconds, so the boundaries are exact minutes.
        // Both ends count as inside. The range is limited to one day, so an end time earlier than
        // the start never matches.
        startTime.clear();
        startTime.set(year, month - 1, day, hourOfDay1, minute1, 0);
        Calendar endTime = Calendar.getInstance();
        endTime.clear();
        endTime.set(year, month - 1, day, hourOfDay2, minute2, 0);
        long timeInMillis1 = startTime.getTimeInMillis();
        long timeInMillis2 = endTime.getTimeInMillis();
        long currentTimeMillis = System.currentTimeMillis();

        if ((currentTimeMillis >= timeInMillis1 && currentTimeMillis <= timeInMillis2)) {
            return true;
        } else {
            return false;
        }
    }


    public static String getDateStr(Date d, String f) {
        final String to;
        // A null or empty pattern falls back to a full date and time to the second.
        if (f == null || f.isEmpty()) {
            to = "yyyy-MM-dd HH:mm:ss";
        } else {
            to = f;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(to);
        return sdf.format(d);
    }

    /**
     * str -> date
     *
     * @param str 服务器时间字符串
     * @param f   格式，为空时使用yyyy-MM-dd HH:mm:ss
     */
    public static Date parseServerTime(String str, String f) {
        String to;
        if (f == null || f.isEmpty()) {
            to = "yyyy-MM-dd HH:mm:ss";
        } else {
            to = f;
        }
        SimpleDateFormat parser = new SimpleDateFormat(to, Locale.CHINESE);
        // The string is read as GMT+8 whatever the device zone is. Any parse error is logged and
        // null is returned.
        parser.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = parser.parse(str);
        } catch (Exception e) {
            Timber.e(e, "");
        }
        return date;
    }

    /**
     * 将时间戳转化为日期字符串
     *
     * @param time 毫秒级长整型
     */
    public static String timeStamp2Date(long time, String f) {
        String to;
        // A null or empty pattern falls back to a date-only format.
        if (f == null || f.isEmpty()) {
            to = "yyyy-MM-dd";
        } else {
            to = f;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(to);
        return sdf.format(new Date(time));
    }

    /**
     * 将日期字符串(如2017年02月03日或2017-02-03)按指定格式转化为秒级时间戳
     *
     * @param date   2017-02-03,2017年02月03日或其他日期字符串
     * @param format 如yyyy-MM-dd或yyyy年MM月dd日
     * @return 解析失败时返回空字符串
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date convertDate = sdf.parse(date);
            // Returns seconds, not milliseconds, as text, parsed in the device time zone. Any
            // exception, such as a bad pattern or text that does not match, gives "".
            return String.valueOf(convertDate.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getWeek(String date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        String[] split = date.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        c.set(year, month - 1, day, 0, 0, 0);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped to a Chinese numeral.
        // Example: "2016-12-06" is a Tuesday, value 3, so the result is "星期二".
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return "星期" + mWay;
    }
}
