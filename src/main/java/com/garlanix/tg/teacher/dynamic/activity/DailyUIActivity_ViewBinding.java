/*
 * Binds DailyUIActivity's toolbar, image, list, edit and hint views to its fields and routes
 * clicks on the image and the edit label to its onViewClicked method. The two clickable views are
 * kept so that unbind can detach their listeners after nulling the activity's fields. A second
 * unbind throws.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class DailyUIActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first so that a repeat call fails the check.
   */
  private DailyUIActivity target;

  private View ivBgView;

  private View tvEditView;

  @UiThread
  public DailyUIActivity_ViewBinding(DailyUIActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyUIActivity_ViewBinding(final DailyUIActivity target, View source) {
    this.target = target;

    // A missing id makes these required lookups throw with the quoted field name.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    View view;
    // ivBg is both a field and a click source, so it is found once and then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyUIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.ivBg = null;
    target.rvList = null;
    target.tvEdit = null;
    target.tvHint = null;

    // Clearing the listeners drops the anonymous listeners that hold the activity.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
