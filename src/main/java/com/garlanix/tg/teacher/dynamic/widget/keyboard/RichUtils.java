/*
 * Turns face tokens in comment text into images in place, drawing each known face as a fixed 20dp
 * square aligned to the text bottom.
 */
package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RichUtils {
    /**
     * Matches a bracketed name with no inner brackets; in "hi [smile]", group 1 is "smile".
     */
    private static final Pattern FACE = Pattern.compile("\\[([^\\[\\]]+)\\]");

    private RichUtils() {
    }

    /**
     * Replaces every known "[name]" face token in the text by its image, sized like the text.
     */
    public static void showContentFaceView(Context context, SpannableStringBuilder content) {
        // 20dp in pixels, e.g. 60 at density 3.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher m = FACE.matcher(content);
        // Setting spans does not change the characters, so the matcher's offsets stay valid while
        // it runs over the same builder.
        while (m.find()) {
            // Unknown names and missing drawables are skipped, which leaves the token as plain
            // text.
            if (!FaceEngine.hasFace(m.group(1))) {
                continue;
            }
            Drawable d = ContextCompat.getDrawable(context, FaceEngine.getFaceResource(m.group(1)));
            if (d == null) {
                continue;
            }
            d.setBounds(0, 0, size, size);
            content.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
