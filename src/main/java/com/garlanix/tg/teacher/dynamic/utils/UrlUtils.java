/*
 * Turns comment text into a SpannableStringBuilder and lets RichUtils.showContentFaceView apply
 * its spans in place. Null or empty text yields an empty builder. An exception from RichUtils is
 * printed and the plain text is kept.
 */
package com.garlanix.tg.teacher.dynamic.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.garlanix.tg.teacher.dynamic.widget.keyboard.RichUtils;

public class UrlUtils {

    /**
     * 方法描述：格式化类容
     */
    public static SpannableStringBuilder formatUrlString(Context context, String contentStr) {
        SpannableStringBuilder contentSpan;
        // Unlike TrendsHelper.isEmpty, this check does not trim, so whitespace-only text still
        // goes through RichUtils.
        if (!TextUtils.isEmpty(contentStr)) {
            contentSpan = new SpannableStringBuilder(contentStr);
            try {
                RichUtils.showContentFaceView(context, contentSpan);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            contentSpan = new SpannableStringBuilder();
        }
        return contentSpan;
    }
}
