/*
 * Static helpers that format and parse times, find day, week, month and year boundaries, and test
 * whether now falls in a range. Most of them use the device's default time zone and locale;
 * parseServerTime is the exception and reads UTC+8. getFriendlyTimeSpanByNow ties the pieces
 * together: it compares a timestamp with getWeeOfToday, getTimesWeekmorning and getWeeOfYear, then
 * formats it through millisFormat using one of the int flag constants. The only shared state is
 * mWay, a scratch field both getWeek methods write before returning. No method needs another to be
 * called first.
 */
package com.garlanix.tg.teacher.upload;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DataString {

	/**
	 * Flags read by millisFormat, which returns an empty string for any other value.
	 */
	public static int YEAR_MONTH_DATE_DAY_MINUTE_SECOND = 1;
	public static int MONTH_DATE_DAY_MINUTE_SECOND = 2;
	public static int DATE_OF_WEEK = 3;
	public static int HH_MM = 4;
	/**
	 * Scratch value for both getWeek methods: it first holds the DAY_OF_WEEK number as text, then
	 * the Chinese day name that replaces it.
	 */
	private static String mWay;

	/**
	 * Results of getTimeOrder: 1 means now is before the range, 2 inside it, 3 after it.
	 */
	public static final int time_before = 1;

	public static final int time_current = 2;

	public static final int time_after = 3;

	/** 获取当前的年份 **/
	public static int getCurrentYear() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	public static String convertSecToTimeString(long lSeconds) {

		// Hours are not capped at 24. For example, 3725 gives 1, 125/60 = 2 and 5, so
		// "01小时02分钟05秒"; 360000 gives "100小时00分钟00秒".
		long h = lSeconds / 3600;
		long m = (lSeconds % 3600) / 60;
		long s = (lSeconds % 3600) % 60;

		return String.format("%02d小时%02d分钟%02d秒", h,m,s);
	}

	/**
	 * 把时间转为时间戳
	 * @param s  eg:2016-9-22 16:59:08
	 * @return  eg:1474012748
	 */
	@SuppressLint("SimpleDateFormat")
	public static String date2TimeStamp(String s, String format){
		// Stays "" if parsing throws, so callers get an empty string instead of an exception.
		String ts = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			Date date = sdf.parse(s);
			// Whole seconds since the epoch, with the text read in the default time zone; the
			// division drops the milliseconds.
			ts = String.valueOf(date.getTime()/1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ts;
	}

	/** 获取当前的月份 **/
	public static int getCurrentMonth() {
		Calendar calendar = Calendar.getInstance();
		// Zero-based, with January as 0 and December as 11; getPreviousMonth depends on this.
		return calendar.get(Calendar.MONTH);
	}

	public static String getData(String data) {
		Calendar c = Calendar.getInstance();
		int iMonth = c.get(Calendar.MONTH) + 1;
		int iDay = c.get(Calendar.DATE);
		int iHour = c.get(Calendar.HOUR_OF_DAY);
		int iMinute = c.get(Calendar.MINUTE);
		// Month is made one-based and nothing is zero-padded, so the seventh of March at 09:05
		// gives "[3/7] 9:5 - ".
		data = "[" + iMonth + "/" + iDay + "] " + iHour + ":" + iMinute + " - ";
		return data;
	}

	public static String getDateStr(Date date, String format){
		// A null or empty pattern falls back to the full date and time to the second.
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(date);
	}

	@SuppressLint("DefaultLocale")
	public static String getFriendlyTimeSpanByNow(long timeMillis) {
		long now = System.currentTimeMillis();
		long span = now - timeMillis;
		// A future time gets the full format with the year. Past times are checked by elapsed span
		// first and by calendar boundaries only after an hour. So at 00:20, a time at 23:50 the
		// night before is 30 minutes old and shows "30分钟前", not "昨天". A span of 90000 ms gives
		// 90000/60000 = 1, so "1分钟前".
		if (span < 0) {
			return millisFormat(timeMillis, YEAR_MONTH_DATE_DAY_MINUTE_SECOND);
		}
		if (span < 1000) {
			return "刚刚";
		} else if (span < 60 * 1000) {
			return String.format(Locale.getDefault(), "%d秒前", span / 1000);
		} else if (span < 60 * 60 * 1000) {
			return String.format(Locale.getDefault(), "%d分钟前", span / (60 * 1000));
		} else {
			long wee = getWeeOfToday();
			long weeOfYear = getWeeOfYear();
			if (timeMillis >= wee) {
				return millisFormat(timeMillis, HH_MM);
			} else if (timeMillis >= wee - 24 * 60 * 60 * 1000) {
				// %tR prints the millisecond value as a 24-hour HH:mm, so 14:05 the day before
				// gives "昨天14:05".
				return String.format("昨天%tR", timeMillis);
			} else if (timeMillis >= getTimesWeekmorning()) {
				// Reached only for times before yesterday's midnight but on or after this week's
				// Monday midnight. Pattern "E" gives the short weekday name in the default locale.
				return millisFormat(timeMillis, DATE_OF_WEEK);
			} else if (timeMillis >= weeOfYear) {
				return millisFormat(timeMillis, MONTH_DATE_DAY_MINUTE_SECOND);
			} else {
				return millisFormat(timeMillis, YEAR_MONTH_DATE_DAY_MINUTE_SECOND);
			}
		}
	}

	public static String getHourMinuteSecond(long timestamp){
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm:ss");
		return simpleDateFormat.format(new Date(timestamp));
	}


	/**
	 * 获取日志标签
	 * @return
	 */
	public static String getMarkTime() {
		Calendar c = Calendar.getInstance();
		int iMonth = c.get(Calendar.MONTH) + 1;
		int iDay = c.get(Calendar.DATE);
		int iHour = c.get(Calendar.HOUR_OF_DAY);
		int iMinute = c.get(Calendar.MINUTE);
		// Same text as getData: the current month/day and hour:minute without padding.
		return "[" + iMonth + "/" + iDay + "] " + iHour + ":" + iMinute + " - ";
	}


	public static String getMonth(long timestamp) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM");
		return simpleDateFormat.format(new Date(timestamp));
	}

	public static String getMonthDay(long timestamp) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM.dd");
		return simpleDateFormat.format(new Date(timestamp));
	}

	public static long getMonthEnd() {

		Calendar c = Calendar.getInstance();// 获得一个日历的实例
		// getActualMaximum follows the month's real length, including 29 in a leap February.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date time = c.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(time);
		// Passes the current month's last day as "yyyy-MM-dd 23:59:59" to TimeUtils.string2Millis.
		long millis = TimeUtils.string2Millis(date + " 23:59:59");
		return millis;
	}

	public static long getMonthStart() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		Date time = calendar.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(time);
		// Passes the current month's first day as "yyyy-MM-dd 00:00:00" to TimeUtils.string2Millis.
		long millis = TimeUtils.string2Millis(date + " 00:00:00");
		return millis;
	}

	/**
	 * 获取上一个月的开始时间
	 * @return
	 */
	public static Long getPreviousMonth(){
		// Returns midnight on the first day of the month before the current one, in the default
		// zone. In January the year steps back and the month becomes December (11).
		int year = getCurrentYear();
		int month = getCurrentMonth();
		//判断是否为1月
		if (month == 0){
			//如果是1月，就改成12月，年份减1
			year -= 1;
			month = 11;
		}else {
			//不是1月，月份直接减1
			month = month - 1;
		}

		Calendar calendar = Calendar.getInstance();
		// clear() zeroes every field, milliseconds included, so the result is exactly midnight
		// rather than carrying the current millisecond.
		calendar.clear();
		calendar.set(year, month, 1, 0, 0, 0); //因为月份是从 0 - 11 所以month月份不需要减 1
		long timeInMillis = calendar.getTimeInMillis();

		return timeInMillis;
	}

	public static String getReviewTime(String reviewTime){
		// Null or empty input gives "". Any other text must be a millisecond count, or parseLong
		// throws NumberFormatException.
		if (TextUtils.isEmpty(reviewTime)){
			return "";
		}
		return com.garlanix.tg.common.utils.TimeUtils.millis2String(Long.parseLong(reviewTime));
	}

	//判断时间顺序
	public static int getTimeOrder(long startTime, long endTime) {
		long currentTimeMillis = System.currentTimeMillis();
		Timber.e("currentTimeMillis:" + currentTimeMillis +
				",startTime：" + startTime +
				",endTime:" + endTime);
		// Both ends are inclusive. With start 100 and end 200, a current time of exactly 200
		// counts as time_current.
		if (currentTimeMillis >= startTime && currentTimeMillis <= endTime) {
			return time_current;
		}else if (currentTimeMillis < startTime) {
			return time_before;
		}else if (currentTimeMillis > endTime) {
			return time_after;
		}
		return 0;
	}


	public static long getTimesWeekmorning() {
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		// Midnight today, then moved to the Monday of the Calendar's current week. Weeks are
		// taken to start on Monday whatever the locale.
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		// With Monday as the first day, a Sunday resolves six days back to the Monday that opens
		// its week.
		return cal.getTimeInMillis();
	}

	/**
	 * Midnight of today to the millisecond, in the default zone.
	 */
	private static long getWeeOfToday() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	/**
	 * Midnight on 1 January of the current year; getFriendlyTimeSpanByNow uses it as the lower
	 * bound for the format without a year.
	 */
	private static long getWeeOfYear(){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		cal.set(Calendar.DATE,1);

		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	//得到某天的周几
	@SuppressLint("DefaultLocale")
	public static String getWeek(String yearMonthDate) {

		Calendar c = Calendar.getInstance();
		c.clear();
		// Expects "year-month-day" joined by '-', with a one-based month that is then made
		// zero-based. Too few parts throw ArrayIndexOutOfBoundsException and non-numeric parts
		// throw NumberFormatException.
		String[] strs = yearMonthDate.split("-");
		c.set(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]) - 1,
				Integer.parseInt(strs[2]), 0, 0, 0);
		mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A Wednesday gives 4, so "三" and the
		// result "星期三".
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

	public static long getWeekEnd(){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		// Renumbers the days Monday = 1 to Sunday = 7. Adding 7 − n then lands on the Sunday that
		// closes the Monday-based week: a Wednesday (n = 3) moves forward 4 days.
		int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (currentDayOfWeek == 0) {
			currentDayOfWeek = 7;
		}
		calendar.add(Calendar.DATE, -currentDayOfWeek + 7);
		Date time = calendar.getTime();
		String date = simpleDateFormat.format(time);
		long weekEnd = TimeUtils.string2Millis(date + " 23:59:59");
		return weekEnd;
	}

	public static Long getWeekStart(){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (currentDayOfWeek == 0) {
			currentDayOfWeek = 7;
		}
		// Adding 1 − n lands on that week's Monday: a Wednesday moves back 2 days, and a Sunday (n
		// = 7) moves back 6.
		calendar.add(Calendar.DATE, -currentDayOfWeek + 1);
		Date time = calendar.getTime();
		String date = simpleDateFormat.format(time);
		long weekStart = TimeUtils.string2Millis(date + " 00:00:00");
		return weekStart;
	}

	@SuppressLint("SimpleDateFormat")
	public static String getYear(long timestamp) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
		return simpleDateFormat.format(new Date(timestamp));
	}

	public static String getYearMonth(long timestamp) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy.MM");
		return simpleDateFormat.format(new Date(timestamp));
	}

	public static String getYearMonth1(long timestamp) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM");
		return simpleDateFormat.format(new Date(timestamp));
	}

	public static String getYearMonthDay(long timestamp) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日");
		return simpleDateFormat.format(new Date(timestamp));
	}

	@SuppressLint("SimpleDateFormat")
	public static String getYearMonthDayMinuteSecond(long timestamp) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return simpleDateFormat.format(new Date(timestamp));
	}

	public static boolean isCurrent(long startTime, long endTime){
		// Same inclusive test as getTimeOrder, but as a yes/no answer.
		long currentTimeMillis = System.currentTimeMillis();
		Timber.e("currentTimeMillis:" + currentTimeMillis +
				",startTime:" + startTime +
				",endTime:" + endTime);
		if (currentTimeMillis >= startTime && currentTimeMillis <= endTime) {
			return true;
		}
		return false;
	}

	public static boolean isCurrentTimePeriod(String date, String timeSlots){
		// A slot looks like "10:00~11:30" and both halves are trimmed. Text without '~' throws
		// ArrayIndexOutOfBoundsException at split[1].
		String[] split = timeSlots.split("~");
		String startTime = split[0].trim(); //10:00
		String endTime = split[1].trim();

		return isCurrentTimePeriod(date, startTime, endTime);
	}

	@SuppressLint("SimpleDateFormat")
	public static String millisFormat(long timeMillis, int flag) {
		// Picks a pattern by flag; an unknown flag returns "" before any formatting.
		String format = "";
		if (flag == YEAR_MONTH_DATE_DAY_MINUTE_SECOND) {
			format = "yyyy年MM月dd日 HH:mm";
		} else if (flag == MONTH_DATE_DAY_MINUTE_SECOND) {
			format = "MM月dd日 HH:mm";
		} else if (flag == DATE_OF_WEEK) {
			Timber.e("");			format = "E"; //周几
		} else if (flag == HH_MM) {
			format = "HH:mm";
		}else{
			return "";
		}

		SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format);
		return simpleDateFormat.format(new Date(timeMillis));
	}

	public static Date parseServerTime(String serverTime, String format) {
		Date date;
		// Null or empty pattern defaults to full date and time.
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		@SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,
				Locale.CHINESE);
		// The text is read as UTC+8 whatever the device zone is, so "08:00:00" on a day is
		// midnight UTC. A parse failure is logged and returns null, so callers must check for
		// null.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		try {
			date = simpleDateFormat.parse(serverTime);
		} catch (Exception e) {
			Timber.e(e, "");
			date = null;
		}

		return date;
	}

	/** 日期转换成字符串
	 *
	 * @param timestamp          需要计算的时间戳，单位毫秒
	 * @return 返回字符串格式 yyyy-MM-dd
	 */
	@SuppressLint("SimpleDateFormat")
	public static String timeStamp2Date(long timestamp, String format) {
		// Null or empty pattern gives a date alone, with no time.
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String date = sdf.format(new Date(timestamp));
		return date;
	}


	public static boolean isCurrentTimePeriod(String date, String startTime1, String endTime1) {
		Timber.e("时间段:");
		// date is "year-month-day" and the times are "hour:minute", all on that one day in the
		// default zone. If the end is earlier than the start, no moment matches and the result is
		// false.
		String[] split1 = date.split("-");
		String[] split2 = startTime1.split(":");
		String[] split3 = endTime1.split(":");

		int year = Integer.parseInt(split1[0]);
		int month = Integer.parseInt(split1[1]);
		int day = Integer.parseInt(split1[2]);

		int startHour = Integer.parseInt(split2[0]);
		int startMinute = Integer.parseInt(split2[1]);

		int endHour = Integer.parseInt(split3[0]);
		int endMinute = Integer.parseInt(split3[1]);

		Calendar calendar1 = Calendar.getInstance();
		calendar1.clear();
		// Calendar months are zero-based, hence month − 1. clear() leaves seconds and milliseconds
		// at zero.
		calendar1.set(year, month - 1, day, startHour, startMinute, 0);
		Calendar calendar2 = Calendar.getInstance();
		calendar2.clear();
		calendar2.set(year, month - 1, day, endHour, endMinute, 0);

		long startTime = calendar1.getTimeInMillis();
		long endTime = calendar2.getTimeInMillis();


		long currentTimeMillis = System.currentTimeMillis();
		if (currentTimeMillis >= startTime && currentTimeMillis <= endTime) {
			return true;
		}
		return false;
	}

	public static String getWeek() {
		Calendar c = Calendar.getInstance();
		// Today's weekday in the default zone, with the same Sunday-first mapping as
		// getWeek(String).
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
