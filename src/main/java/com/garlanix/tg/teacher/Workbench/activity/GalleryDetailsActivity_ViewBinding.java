/*
 * Connects a GalleryDetailsActivity to its layout with Butter Knife. The constructor looks up each
 * required id under the source view, stores it in the activity's field, and sends clicks on back,
 * check, delete, dynamic and add to onViewClicked through debounced listeners. Each clickable view
 * is also kept here, so unbind can null the activity fields and then detach all five listeners. A
 * second unbind throws.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class GalleryDetailsActivity_ViewBinding implements Unbinder {
  private GalleryDetailsActivity target;

  /**
   * The five clickable views are kept here because unbind detaches their listeners after the
   * activity fields are cleared.
   */
  private View imgBackView;

  private View tvCheckView;

  private View tvDeleteView;

  private View tvDynamicView;

  private View ivAddView;

  @UiThread
  public GalleryDetailsActivity_ViewBinding(GalleryDetailsActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryDetailsActivity_ViewBinding(final GalleryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing. The description names the field and handler for the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are only found, cast and assigned.
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic' and method 'onViewClicked'");
    target.tvDynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    tvDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The add view has no matching activity field. Only its listener is bound, and it is saved
    // solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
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
    GalleryDetailsActivity target = this.target;
    // The target is cleared on the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCheck = null;
    target.imgTabBar = null;
    target.llBottom = null;
    target.tvDelete = null;
    target.tvDynamic = null;
    target.tvClassName = null;
    target.tvTitle = null;

    // The saved view references are used here, since the activity's fields are already null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvDynamicView.setOnClickListener(null);
    tvDynamicView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
