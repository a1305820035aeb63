/*
 * Formats and parses dates with SimpleDateFormat patterns in the default locale, and formats
 * durations as clock-style text.
 */
package com.garlanix.tg.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    public static String getStringForMillis(long millis, String pattern) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    /**
     * 0 when the text does not match the pattern.
     */
    public static long getMillisFromStr(String date, String pattern) {
        try {
            // A null date throws NullPointerException, which is caught like a parse failure.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String convertTimeStr(String date, String fromPattern, String toPattern) {
        // A date that fails to parse becomes millisecond 0, so the result is the epoch rendered in
        // toPattern.
        return getStringForMillis(getMillisFromStr(date, fromPattern), toPattern);
    }

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeStr(String pattern) {
        return getStringForMillis(System.currentTimeMillis(), pattern);
    }

    /**
     * A duration in milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String stringForTime(long durationMillis) {
        // Example: 3725000 ms is 3725 s, 1 hour, 2 minutes and 5 seconds, giving 1:02:05; 65000 ms
        // gives 01:05.
        long totalSeconds = durationMillis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
