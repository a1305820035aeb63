/*
 * Connects the scan and record entries of a LeaveMenuPopupWindow to its onViewClicked and undoes
 * this on unbind. Both views are required in the inflated layout, and each gets a debouncing click
 * listener. unbind drops the target and both listeners, and throws if it runs a second time.
 */
package com.garlanix.tg.teacher.leave.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class LeaveMenuPopupWindow_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private LeaveMenuPopupWindow target;

    private View viewScan;
    private View viewRecord;

    @UiThread
    public LeaveMenuPopupWindow_ViewBinding(final LeaveMenuPopupWindow target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout lacks this id, so the popup layout must
        // define both entries.
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
        viewScan = view;
        // Debouncing keeps a fast double tap from firing the menu action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
        viewRecord = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners are removed so the views no longer keep the popup reachable.
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
    }
}
