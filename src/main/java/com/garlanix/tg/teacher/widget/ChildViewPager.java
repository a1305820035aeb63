/*
 * A ViewPager meant to sit inside a scrolling parent: it keeps horizontal drags for itself and
 * lets the parent take over only at its edges. On each touch-down it asks the parent not to
 * intercept. On each move it hands the gesture back only when the user drags past the first or
 * last page by more than 50 pixels.
 */
package com.garlanix.tg.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {

    /**
     * X of the last ACTION_DOWN in this view's own pixels, the reference point for every following
     * move.
     */
    private float downX;

    public ChildViewPager(@NonNull Context context) {
        super(context);
    }

    public ChildViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //将父控件不拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentItem = getCurrentItem();
                float moveX = ev.getX();
                // Example on page 0: down at 100 and move at 160 give 60 > 50, so the parent may
                // intercept this rightward drag. With only one page this branch also catches page
                // 0, so the last-page branch is not reached.
                if (currentItem == 0) {
                    //在第一个页面
                    if (moveX - downX > 50) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (currentItem == getAdapter().getCount() - 1) {
                    //在最后一个页面
                    if (downX - moveX > 50) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Other actions change nothing here, and the event always continues to normal ViewPager
        // handling.
        return super.dispatchTouchEvent(ev);
    }
}
