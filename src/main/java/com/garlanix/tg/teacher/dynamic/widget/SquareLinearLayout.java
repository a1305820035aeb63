/*
 * Squares the layout by measuring it with the width spec twice, so under an exact width the layout
 * is as high as it is wide.
 */
package com.garlanix.tg.teacher.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout as high as it is wide.
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
