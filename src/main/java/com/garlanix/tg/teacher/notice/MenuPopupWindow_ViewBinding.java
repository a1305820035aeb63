/*
 * Connects MenuPopupWindow's annotated fields and click handler to views in the inflated menu
 * layout. The constructor looks up each id in source and stores the eight views into the target's
 * fields. Six of them get click listeners that forward to onViewClicked, while the badge text and
 * list entry get none. The six clickable views are also kept here so unbind can detach their
 * listeners after clearing the target's fields.
 */
package com.garlanix.tg.teacher.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class MenuPopupWindow_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind sees null and throws.
     */
    private MenuPopupWindow target;

    @UiThread
    public MenuPopupWindow_ViewBinding(final MenuPopupWindow target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException with the given description when the id is
        // absent. A layout missing any of these ids therefore fails at bind time rather than at
        // first use.
        view = Utils.findRequiredView(source, R.id.ll_out, "field 'llOut' and method 'onViewClicked'");
        target.llOut = Utils.castView(view, R.id.ll_out, "field 'llOut'", LinearLayout.class);
        // Kept so unbind can remove this listener later; the same pattern repeats for each
        // clickable entry below.
        llOutClickView = view;
        // The debouncing listener ignores further clicks until the main looper runs its posted
        // reset, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
        target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        llRefreshClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only looked up and cast, with no listener, because tv_num is not among the ids listed on
        // onViewClicked.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
        target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        llNoticeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuyin, "field 'llYuyin' and method 'onViewClicked'");
        target.llYuyin = Utils.castView(view, R.id.ll_yuyin, "field 'llYuyin'", LinearLayout.class);
        llYuyinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiang, "field 'llXiang' and method 'onViewClicked'");
        target.llXiang = Utils.castView(view, R.id.ll_xiang, "field 'llXiang'", LinearLayout.class);
        llXiangClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llList is likewise view-only; the popup hides it right after binding.
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llOut = null;
        target.llRefresh = null;
        target.tvNum = null;
        target.llNotice = null;
        target.llYuyin = null;
        target.llXiang = null;
        target.llTime = null;
        target.llList = null;
        llOutClickView.setOnClickListener(null);
        llOutClickView = null;
        llRefreshClickView.setOnClickListener(null);
        llRefreshClickView = null;
        llNoticeClickView.setOnClickListener(null);
        llNoticeClickView = null;
        llYuyinClickView.setOnClickListener(null);
        llYuyinClickView = null;
        llXiangClickView.setOnClickListener(null);
        llXiangClickView = null;
        llTimeClickView.setOnClickListener(null);
        llTimeClickView = null;
    }

    private View llOutClickView;
    private View llRefreshClickView;
    private View llNoticeClickView;
    private View llYuyinClickView;
    private View llXiangClickView;
    private View llTimeClickView;
}
