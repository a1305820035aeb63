/*
 * Draws a clickable span in a fixed color without underline; subclasses supply onClick.
 */
package com.garlanix.tg.teacher.dynamic.widget.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span drawn in the given text color, without underline.
 */
public abstract class SpannableClickable extends ClickableSpan {
    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies link styling first, which the next two lines override.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
