package com.garlanix.tg.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows every touch event to a listener before handling it, so a screen can
 * follow a drag across the items.
 */
public class MyRecyclerView extends RecyclerView {
    private DispatchTouchEventListener mDispatchTouchEventListener;

    public interface DispatchTouchEventListener {
        void action(MotionEvent ev);
    }

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchTouchEventListener(DispatchTouchEventListener listener) {
        this.mDispatchTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDispatchTouchEventListener != null) {
            mDispatchTouchEventListener.action(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
