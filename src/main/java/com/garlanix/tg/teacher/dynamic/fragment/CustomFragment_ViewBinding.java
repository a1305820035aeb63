/*
 * Looks up every view field of a CustomFragment in its root view and casts it to the declared
 * type. It sends clicks on the edit, add, select-all, both check icons, cancel and delete views to
 * onViewClicked. unbind reverses all of this: it nulls the fragment's fields and removes the
 * listeners, and it may be called only once.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  /**
   * The clickable views are also kept here because unbind must remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View tvEditClick;
  private View tvAddCustomClick;
  private View ivChooseClick;
  private View ivNoChooseClick;
  private View tvAllClick;
  private View tvCencelClick;
  private View tvDeleteClick;

  @UiThread
  public CustomFragment_ViewBinding(final CustomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, and
    // castView throws if the view has the wrong type. Binding therefore fails at once rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClick = view;
    // DebouncingOnClickListener ignores a further click that arrives before it has re-enabled
    // itself, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_custom, "field 'tvAddCustom' and method 'onViewClicked'");
    target.tvAddCustom = Utils.castView(view, R.id.tv_add_custom, "field 'tvAddCustom'", TextView.class);
    tvAddCustomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.llNoEdit = Utils.findRequiredViewAsType(source, R.id.ll_no_edit, "field 'llNoEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_choose, "field 'ivNoChoose' and method 'onViewClicked'");
    target.ivNoChoose = Utils.castView(view, R.id.iv_no_choose, "field 'ivNoChoose'", ImageView.class);
    ivNoChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cencel, "field 'tvCencel' and method 'onViewClicked'");
    target.tvCencel = Utils.castView(view, R.id.tv_cencel, "field 'tvCencel'", TextView.class);
    tvCencelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  /**
   * Target is cleared first, so a second unbind throws instead of touching views that were already
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvAddCustom = null;
    target.llNoEdit = null;
    target.ivChoose = null;
    target.ivNoChoose = null;
    target.flImage = null;
    target.tvAll = null;
    target.tvCencel = null;
    target.tvDelete = null;
    target.llEdit = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer hold it.
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    tvAddCustomClick.setOnClickListener(null);
    tvAddCustomClick = null;
    ivChooseClick.setOnClickListener(null);
    ivChooseClick = null;
    ivNoChooseClick.setOnClickListener(null);
    ivNoChooseClick = null;
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    tvCencelClick.setOnClickListener(null);
    tvCencelClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
  }
}
