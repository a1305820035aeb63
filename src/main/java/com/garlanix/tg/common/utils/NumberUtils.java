package com.garlanix.tg.common.utils;

public class NumberUtils {

    /**
     * The int value of a digit string; null or anything that is no number gives 0.
     */
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseNumber(String s) {
        return toInt(s);
    }
}
