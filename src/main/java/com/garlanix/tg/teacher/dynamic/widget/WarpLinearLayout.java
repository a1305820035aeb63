/*
 * Measures its visible children and places them in rows, with mSpace between children and between
 * rows. onMeasure and onLayout walk the children with the same wrap rule, so the measured height
 * matches the rows laid out, and GONE children take no space.
 */
package com.garlanix.tg.teacher.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when a child does not fit.
 */
public class WarpLinearLayout extends ViewGroup {
    /**
     * The gap between children and between rows is 10dp, e.g. 30 px at density 3.
     */
    private final int mSpace;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // x already holds the gap after the previous child. With maxWidth 300, a gap of 10 and
            // widths 100, 120 and 90, the second child ends at 230 and x becomes 240; since 240 +
            // 90 > 300, the third child wraps. The x > 0 test puts a child wider than the row on
            // its own row instead of leaving an empty one.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + mSpace;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpace;
            // Subtracting the trailing gap gives the widest row's real width.
            width = Math.max(width, x - mSpace);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added here because no wrap follows it.
        height += rowHeight;
        // resolveSize keeps the wanted size within the parent's limits.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Must match the rule in onMeasure, or children would fall outside the measured
            // height.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + mSpace;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
