/*
 * Connects the three reason views of a HandleLeavePopupWindow to its onViewClicked method and can
 * later disconnect them. The constructor finds each view in the inflated source, keeps it in a
 * field and installs a debouncing click listener. unbind clears the target and the listeners, and
 * may run only once.
 */
package com.garlanix.tg.teacher.leave.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class HandleLeavePopupWindow_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private HandleLeavePopupWindow target;

    /**
     * The views are kept so that unbind can remove their listeners.
     */
    private View viewParentReason;
    private View viewTimeReason;
    private View viewOtherReason;

    @UiThread
    public HandleLeavePopupWindow_ViewBinding(final HandleLeavePopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the method in its message, when
        // the id is absent from source, so the layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.tv_parent_reason, "method 'onViewClicked'");
        viewParentReason = view;
        // The debouncing listener ignores further clicks that arrive before the first is handled,
        // so a quick double tap reports one reason.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_reason, "method 'onViewClicked'");
        viewTimeReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_reason, "method 'onViewClicked'");
        viewOtherReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the popup reachable.
        viewParentReason.setOnClickListener(null);
        viewParentReason = null;
        viewTimeReason.setOnClickListener(null);
        viewTimeReason = null;
        viewOtherReason.setOnClickListener(null);
        viewOtherReason = null;
    }
}
