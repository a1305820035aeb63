/*
 * Builds SpannableStrings that color or style occurrences of a keyword inside a source string.
 * getMultiRichText splits the keyword with split into single Han characters and runs of Latin
 * letters, then colors every occurrence of each piece with a fixed color. getRichText colors every
 * occurrence of the whole target, or applies a caller's style to the first occurrence only. An
 * empty source or target gives an empty string, except that the two-argument getMultiRichText
 * returns src when StringUtils.isEmpty reports the target as empty.
 */
package com.garlanix.tg.teacher.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.util.HashSet;
import java.util.Set;

public class RichTextUtils {
    private RichTextUtils() {
    }

    public static CharSequence getMultiRichText(String src, String target) {
        if (StringUtils.isEmpty(target)) {
            return src;
        }
        return getMultiRichText(src, target, 0);
    }

    public static CharSequence getMultiRichText(String src, String target, int start) {
        if (isEmpty(src) || isEmpty(target)) {
            return "";
        }
        Set<String> targets = split(target);
        // A target with no Han characters or Latin letters, such as 123, splits to nothing, and
        // src comes back unstyled.
        if (targets.isEmpty()) {
            return src;
        }
        SpannableString spannableString = new SpannableString(src);
        for (String s : targets) {
            int from = start;
            while (true) {
                from = src.indexOf(s, from);
                if (from != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(0xfffa2f2f), from, from + s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The search resumes after each match, so matches never overlap: in aaaa the
                    // piece aa is colored at 0 and 2 only.
                    from += s.length();
                } else {
                    break;
                }
            }
        }
        return spannableString;
    }

    private static boolean isEmpty(CharSequence src) {
        return src == null || "".equals(src);
    }

    public static CharSequence getRichText(String src, String target) {
        return getRichText(src, target, 0xff01a1ed);
    }

    public static CharSequence getRichText(String src, String target, int color) {
        return getRichText(src, target, 0, color);
    }

    public static CharSequence getRichText(String src, String target, int start, int color) {
        // A target longer than src cannot match, and the result is an empty string rather than the
        // unstyled src.
        if (isEmpty(src) || isEmpty(target) || src.length() < target.length()) {
            return "";
        }
        SpannableString spannableString = new SpannableString(src);
        while (true) {
            start = src.indexOf(target, start);
            if (start != -1) {
                spannableString.setSpan(new ForegroundColorSpan(color), start, start + target.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start += target.length();
            } else {
                break;
            }
        }
        return spannableString;
    }

    public static CharSequence getRichText(String src, String target, CharacterStyle style) {
        if (isEmpty(src) || isEmpty(target) || src.length() < target.length()) {
            return "";
        }
        SpannableString spannableString = new SpannableString(src);
        // Only the first occurrence gets the style; when the target is absent, src comes back
        // unstyled.
        int start = src.indexOf(target);
        if (start == -1) {
            return spannableString;
        }
        spannableString.setSpan(style, start, start + target.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 拆分关键字：每个汉字单独一项，连续的英文字母组成一项
     */
    public static Set<String> split(String value) {
        char[] targets = value.toCharArray();
        // A HashSet collapses repeated pieces and gives them no fixed order.
        Set<String> targetSet = new HashSet<String>();
        int start = -1;
        for (int i = 0, len = targets.length; i < len; i++) {
            // Each char from U+4E00 to U+9FA5 becomes its own piece, and any letter run in
            // progress is closed first.
            if (targets[i] >= 0x4E00 && targets[i] <= '\u9FA5') {
                targetSet.add("" + targets[i]);
                if (start != -1) {
                    targetSet.add(value.substring(start, i));
                }
                start = -1;
                continue;
            }

            if ((targets[i] >= 'a' && targets[i] <= 'z') || (targets[i] >= 'A' && targets[i] <= 'Z')) {
                if (start == -1) {
                    start = i;
                }
            } else {
                // Any other character, such as a digit or a space, ends the current letter run and
                // is dropped, so ab1数学 gives ab, 数 and 学.
                if (start != -1) {
                    targetSet.add(value.substring(start, i));
                }
                start = -1;
            }
        }
        // A letter run that reaches the end of the string is added here.
        if (start != -1) {
            targetSet.add(value.substring(start));
        }
        return targetSet;
    }
}
