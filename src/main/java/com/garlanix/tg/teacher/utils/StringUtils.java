package com.garlanix.tg.teacher.utils;

import android.text.TextUtils;

import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotNull(String s) {
        return s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim());
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String object2String(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String s) {
        return s != null && s.matches("^1\\d{10}$");
    }

    /**
     * Index letter of a contact: the upper-case first letter, "#" when it is no letter.
     */
    public static String getFirstChar(String s) {
        if (TextUtils.isEmpty(s)) {
            return "#";
        }
        String first = s.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.matches("[A-Z]") ? first : "#";
    }

    /**
     * Hides `count` characters of s after the first `start` ones, e.g. 13812345678, 3, 4, "*"
     * gives 138****5678.
     */
    public static String getNumber(String s, int start, int count, String mask) {
        if (s == null || s.length() < start + count) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, start));
        for (int i = 0; i < count; i++) {
            sb.append(mask);
        }
        return sb.append(s.substring(start + count)).toString();
    }

    /**
     * Text of the re-bind dialog for a WeChat account already bound to another phone.
     */
    public static String getBindWechat(String number) {
        return "该微信已绑定手机号" + number + "，是否解除并绑定当前账号？";
    }
}
