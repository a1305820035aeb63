/*
 * Binds RightFragment's four view fields from its inflated layout and sends clicks on the two
 * selection icons to onViewClicked. The constructor looks up each required id and casts it to the
 * field's type, keeping the two clickable views so unbind can detach their listeners. unbind works
 * once: it nulls the fields and listeners, and a second call throws.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RightFragment_ViewBinding implements Unbinder {
  private RightFragment target;

  private View viewIvChoose;

  private View viewIvNoChoose;

  @UiThread
  public RightFragment_ViewBinding(final RightFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    viewIvChoose = view;
    // A debouncing listener, so a rapid repeat tap is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_choose, "field 'ivNoChoose' and method 'onViewClicked'");
    target.ivNoChoose = Utils.castView(view, R.id.iv_no_choose, "field 'ivNoChoose'", ImageView.class);
    viewIvNoChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so only the fields are set and no view reference is kept.
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightFragment target = this.target;
    // Clearing target first is what makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoose = null;
    target.ivNoChoose = null;
    target.flImage = null;
    target.rvList = null;

    // Listeners are removed so the views stop referring to the fragment after unbinding.
    viewIvChoose.setOnClickListener(null);
    viewIvChoose = null;
    viewIvNoChoose.setOnClickListener(null);
    viewIvNoChoose = null;
  }
}
