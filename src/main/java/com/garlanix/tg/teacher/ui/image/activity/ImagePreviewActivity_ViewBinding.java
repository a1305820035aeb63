/*
 * Binds ImagePreviewActivity's view fields by looking up each id under a root view, and wires the
 * send text, the select check box and the back button to the activity's onViewClicked. Lookups use
 * the required-view helpers, so a missing id fails at bind time with the given description. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind also nulls
 * every bound field and may run once; a second call throws IllegalStateException.
 */
package com.garlanix.tg.teacher.ui.image.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View sendView;
  private View selectView;
  private View backView;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_common_right_text, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
    sendView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_select, "field 'mSelectBtn' and method 'onViewClicked'");
    target.mSelectBtn = Utils.castView(view, R.id.check_select, "field 'mSelectBtn'", CheckBox.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSize = Utils.findRequiredViewAsType(source, R.id.image_org_size, "field 'mSize'", TextView.class);
    target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_left_title, "field 'mLeftTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_send_org_image, "field 'mCheckBox'", CheckBox.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'mSelectText'", TextView.class);
    // The back button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.title_bar_common_back, "method 'onViewClicked'");
    backView = view;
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
    ImagePreviewActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSend = null;
    target.mTitle = null;
    target.mSelectBtn = null;
    target.mSize = null;
    target.mLeftTitle = null;
    target.mCheckBox = null;
    target.mSelectText = null;

    sendView.setOnClickListener(null);
    sendView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
