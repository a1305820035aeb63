/*
 * Binds seven views of a DeductionStatisticsActivity, including a RecyclerView and a
 * SmartRefreshLayout, into its fields, and sends clicks on the back image and the time text to its
 * onViewClicked. Both clickable views are kept privately so unbind can remove their listeners
 * after nulling the fields, and unbind may run only once per binding.
 */
package com.garlanix.tg.teacher.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeductionStatisticsActivity_ViewBinding implements Unbinder {
    private DeductionStatisticsActivity target;

    private View view2997;
    private View view2993;

    @UiThread
    public DeductionStatisticsActivity_ViewBinding(DeductionStatisticsActivity target) {
        // Resolves every id against the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeductionStatisticsActivity_ViewBinding(final DeductionStatisticsActivity target, View source) {
        this.target = target;

        target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);

        // Found once, then cast for the imgBack field; the lookup throws if the id is absent or
        // the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The field is tvCheckTime1 while the id is tv_check_time; clicks here also land in
        // onViewClicked, which tells the sources apart by id.
        view = Utils.findRequiredView(source, R.id.tv_check_time, "field 'tvCheckTime1' and method 'onViewClicked'");
        target.tvCheckTime1 = Utils.castView(view, R.id.tv_check_time, "field 'tvCheckTime1'", TextView.class);
        view2993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvPointDeduction = Utils.findRequiredViewAsType(source, R.id.tv_point_deduction, "field 'tvPointDeduction'", TextView.class);
        target.rvDeductionStatistics = Utils.findRequiredViewAsType(source, R.id.rv_deduction_statistics, "field 'rvDeductionStatistics'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeductionStatisticsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTabBar = null;
        target.imgBack = null;
        target.tvCheckTime1 = null;
        target.tvPointDeduction = null;
        target.rvDeductionStatistics = null;
        target.tvNoData = null;
        target.refreshLayout = null;

        view2997.setOnClickListener(null);
        view2997 = null;
        view2993.setOnClickListener(null);
        view2993 = null;
    }
}
