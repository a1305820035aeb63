package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Panel below a comment editor that holds a function view (the face pager); hidden until the
 * face button opens it.
 */
public class FuncLayout extends FrameLayout {

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
