package com.garlanix.tg.teacher.dynamic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Date of a dynamic older than a week, e.g. "2024-03-05".
     */
    public static String formateDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
