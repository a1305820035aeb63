/*
 * Fills TemplateActivity's annotated view fields from a view tree and routes clicks on the two tab
 * views to onViewClicked. The single-argument constructor uses the activity window's decor view as
 * that tree. Each lookup uses Butter Knife's required-view helpers, so a missing id or wrong type
 * fails at bind time. unbind reverses everything: it nulls the activity's fields and removes the
 * click listeners.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view after the activity's field is
   * cleared.
   */
  private View tvSystemView;

  private View tvCustomView;

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    this.target = target;

    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_system, "field 'tvSystem' and method 'onViewClicked'");
    target.tvSystem = Utils.castView(view, R.id.tv_system, "field 'tvSystem'", TextView.class);
    tvSystemView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, and forwards the rest to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This tab shares the same handler. onViewClicked tells the two tabs apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.tvSystem = null;
    target.tvCustom = null;
    target.llTab = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references, through the anonymous listeners, to the
    // activity.
    tvSystemView.setOnClickListener(null);
    tvSystemView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
  }
}
