/*
 * Handles touches on text with ClickableSpans. On down it finds the span under the finger, marks
 * it with a BackgroundColorSpan and a selection, and clears passToTv. On up it calls the span's
 * onClick, and on up or cancel it removes the mark and the selection. While a span is hit the
 * events are consumed; otherwise they go to BaseMovementMethod.
 */
package com.garlanix.tg.teacher.dynamic.widget.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for text with clickable spans: a touched span is highlighted and clicked, and
 * isPassToTv() tells the text view's own listeners whether the touch missed every span.
 */
public class CircleMovementMethod extends BaseMovementMethod {
    private final int clickedColor;
    private ClickableSpan mClickLink;
    private BackgroundColorSpan mBgSpan;
    /**
     * Changes only on down and keeps its value until the next down, so the view's own click
     * listener can read it after the gesture.
     */
    private boolean passToTv = true;

    /**
     * clickedColor is the background of a pressed span; the span's own color stays as drawn.
     */
    public CircleMovementMethod(int clickedColor, int defaultColor) {
        this.clickedColor = clickedColor;
    }

    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Layout layout = widget.getLayout();
            // Moves the touch into text coordinates by removing padding and adding scroll, then
            // turns it into a character offset through the line and horizontal position.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // A zero-width range returns the spans covering that offset; when several overlap, the
            // first one is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                passToTv = false;
                mClickLink = links[0];
                mBgSpan = new BackgroundColorSpan(clickedColor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLink), buffer.getSpanEnd(mClickLink),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLink), buffer.getSpanEnd(mClickLink));
            } else {
                passToTv = true;
                mClickLink = null;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A cancel clears the mark without clicking.
            if (mClickLink != null && action == MotionEvent.ACTION_UP) {
                mClickLink.onClick(widget);
            }
            if (mBgSpan != null) {
                buffer.removeSpan(mBgSpan);
                mBgSpan = null;
            }
            mClickLink = null;
            Selection.removeSelection(buffer);
        }
        // Returning true keeps the rest of the gesture here, so the up event reaches this method.
        return passToTv ? super.onTouchEvent(widget, buffer, event) : true;
    }
}
