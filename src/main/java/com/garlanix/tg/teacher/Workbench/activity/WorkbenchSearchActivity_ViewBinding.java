/*
 * ButterKnife view binding for the workbench search activity: the constructor looks up each
 * required view in the source tree, assigns it to the activity's fields, and sends clicks on the
 * back, clear, search and add views to the one onViewClicked handler. unbind undoes this a single
 * time, nulling the activity's fields and detaching the four listeners, and a second call throws.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class WorkbenchSearchActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; setting it to null is how a repeated unbind is detected.
     */
    private WorkbenchSearchActivity target;

    /**
     * The clickable views are kept here apart from the activity's typed fields, so unbind can
     * still reach them to remove listeners after those fields are nulled.
     */
    private View viewImgBack;
    private View viewImgClearContent;
    private View viewTvSearch;
    private View viewIvAdd;

    @UiThread
    public WorkbenchSearchActivity_ViewBinding(WorkbenchSearchActivity target) {
        // Binds against the window's decor view, so each id only has to exist somewhere in the
        // activity's whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkbenchSearchActivity_ViewBinding(final WorkbenchSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class. A layout that drops or retypes one of these views therefore fails here at bind
        // time, not later with a null field.
        target.rvWorkbenchSearch = Utils.findRequiredViewAsType(source, R.id.rv_workbench_search, "field 'rvWorkbenchSearch'", RecyclerView.class);
        target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
        // Clickable views are fetched untyped first so the same View can be cast into the field
        // and also receive the listener; the description string is what appears in the error if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once. All four views share that
        // handler, which must tell them apart by the view it gets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_clear_content, "field 'imgClearContent' and method 'onViewClicked'");
        target.imgClearContent = Utils.castView(view, R.id.img_clear_content, "field 'imgClearContent'", ImageView.class);
        viewImgClearContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_position_title, "field 'tvPositionTitle'", TextView.class);
        target.tvPositionTime = Utils.findRequiredViewAsType(source, R.id.tv_position_time, "field 'tvPositionTime'", TextView.class);
        target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoSearchData = Utils.findRequiredViewAsType(source, R.id.tv_no_search_data, "field 'tvNoSearchData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkbenchSearchActivity target = this.target;
        // target is nulled on the first call, so any later unbind stops here with an exception
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWorkbenchSearch = null;
        target.imgTabBar = null;
        target.imgBack = null;
        target.editContent = null;
        target.imgClearContent = null;
        target.tvSearch = null;
        target.tvPositionTitle = null;
        target.tvPositionTime = null;
        target.llPosition = null;
        target.llNull = null;
        target.swipeRefreshLayout = null;
        target.ivAdd = null;
        target.tvNoSearchData = null;

        // The anonymous listeners capture the activity, so removing them keeps the views from
        // holding the activity after unbinding.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgClearContent.setOnClickListener(null);
        viewImgClearContent = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
    }
}
