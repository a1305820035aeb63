/*
 * RecyclerView that lets one optional listener see each MotionEvent passed to its
 * dispatchTouchEvent before normal dispatch. The listener only observes: it cannot consume or
 * change the event, and the view always returns whatever the standard RecyclerView dispatch
 * returns.
 */
package com.garlanix.tg.teacher.Workbench.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PickRecyclerView extends RecyclerView {
    private DispatchTouchEventListener dispatchTouchEventListener;

    public PickRecyclerView(@NonNull Context context) {
        super(context);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no listener set, the view behaves exactly like a plain RecyclerView.
        if (null != dispatchTouchEventListener) {
            dispatchTouchEventListener.action(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDispatchTouchEventListener(DispatchTouchEventListener dispatchTouchEventListener) {
        this.dispatchTouchEventListener = dispatchTouchEventListener;
    }

    public DispatchTouchEventListener getDispatchTouchEventListener() {
        return dispatchTouchEventListener;
    }

    public PickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Callback given the raw event before the list handles it; the listener's work runs on every
     * touch, including scrolls.
     */
    public interface DispatchTouchEventListener {
        void action(MotionEvent ev);
    }
}
