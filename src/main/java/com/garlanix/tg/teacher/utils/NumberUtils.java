/*
 * Static helpers that turn nullable boxed numbers and numeric strings into primitives or formatted
 * text without throwing. A null input becomes a caller-given default or zero. A failed parse
 * prints a stack trace and falls back to zero or a default. Each formatting call builds a new
 * DecimalFormat in the default locale, and equals and decimal2Float(String) reuse the assemble and
 * parseFloat helpers.
 */
package com.garlanix.tg.teacher.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * @param number   需要判断的Integer
     * @param valueIfNull 如果number是null的替换值
     * @return 如果number不是null的就直接返回，否则用valueIfNull替代之
     */
    public static int assemble(Integer number, int valueIfNull) {
        return number == null ? valueIfNull : number;
    }

    /**
     * @param number 需要判断的Integer
     * @return 如果number是null，那就拼装成0
     */
    public static int assemble(Integer number) {
        return assemble(number, 0);
    }

    /**
     * @param number   需要判断的Long
     * @param valueIfNull 如果是null的替换值
     * @return 返回非null的数值
     */
    public static long assemble(Long number, long valueIfNull) {
        return number == null ? valueIfNull : number;
    }

    /**
     * @param number 需要判断的Long
     * @return 如果是null，返回0
     */
    public static long assemble(Long number) {
        return assemble(number, 0);
    }

    /**
     * @param number   需要判断的Float
     * @param valueIfNull 如果是null的替换值
     * @return 返回非null的数值
     */
    public static float assemble(Float number, float valueIfNull) {
        return number == null ? valueIfNull : number;
    }

    /**
     * Formats with grouping and exactly two decimals, so 1234.5 becomes 1,234.50 under a locale
     * that groups with commas; a null number returns def unchanged.
     */
    public static String decimalFloat(Float number, String def) {
        if (number == null) {
            return def;
        } else {
            return new DecimalFormat(",##0.00").format(number);
        }
    }

    public static String decimalFloat(Float number) {
        return decimalFloat(number, "0.00");
    }

    /**
     * @param number 需要判断的Float
     * @return 如果是null，返回0.0f
     */
    public static float assemble(Float number) {
        return assemble(number, 0.0f);
    }

    /**
     * @param amount 如果是null的返回结果 两位小数
     * @return 返回非null的数值
     */
    public static String decimal2Float(String amount) {
        // Null or empty text gives 0.00 directly, text that parseFloat cannot read also ends as
        // 0.00 through its 0 fallback, and 7.5 becomes 7.50.
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        } else {
            float d = parseFloat(amount);
            return new DecimalFormat("##0.00").format(d);
        }
    }

    public static String decimal2Float(Float ceil) {
        try {
            // The #.## pattern keeps at most two decimals and drops trailing zeros, so 3.10 gives
            // 3.1 and 2.0 gives 2; a null ceil makes format throw, which falls through to the 0.00
            // return.
            return  new DecimalFormat("#.##").format(ceil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.00";
    }


    public static String decimal2Double(double ceil) {
        try {
            // Same pattern as the Float overload: 3.10 gives 3.1 and 2.0 gives 2.
            return  new DecimalFormat("#.##").format(ceil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.00";
    }



    public static int DoubleToInt(Double ceil) {
        try {
            // intValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3; a null ceil throws
            // here and the method returns 0.
            return ceil.intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * @param number   需要判断的Double
     * @param valueIfNull 如果number是null的替换值
     * @return 如果number不是null的就直接返回，否则用valueIfNull替代之
     */
    public static double assemble(Double number, double valueIfNull) {
        return number == null ? valueIfNull : number;
    }

    /**
     * @param number 需要判断的Double
     * @return 如果是null，返回0
     */
    public static double assemble(Double number) {
        return assemble(number, 0d);
    }

    /**
     * 判断数字是否有效
     *
     * @param number Integer/Long/Float
     * @return 有数返回true，无数返回false
     */
    public static boolean isValid(Number number) {
        // Only null counts as invalid; zero, negative values and NaN still return true.
        if (number == null) return false;
        return true;
    }

    /**
     * 判断两个ID相等，用于判断两个参数具有相同id值
     */
    public static boolean equals(Long id1, Long id2) {
        try {
            long realId1 = assemble(id1);
            // An id that is null or 0 is treated as absent, so two null ids or two zero ids
            // compare as not equal.
            if (realId1 == 0) return false;
            return realId1 == assemble(id2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String toString(Number number) {
        if (number == null) {
            // Null maps to an empty string rather than the text null.
            return "";
        } else {
            return String.valueOf(number);
        }
    }

    public static double parseDouble(String number) {
        try {
            // Null or malformed text throws and falls through to 0, so a result of 0 may also mean
            // a failed parse; parseLong and parseInt work the same way, and 12.5 fails there and
            // gives 0.
            return Double.parseDouble(number);
        } catch (Exception e) {
             e.printStackTrace();
        }
        return 0;
    }

    public static long parseLong(String number) {
        try {
            return Long.parseLong(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int parseInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static float parseFloat(String number, float default_float) {
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return default_float;
    }

    public static float parseFloat(String number) {
        return parseFloat(number, 0f);
    }

}
