/*
 * Connects ShareDialog's bound fields to click handling. The constructor looks up each of five
 * required views by id under the source view, casts it into the dialog's field and keeps its own
 * reference to it. It then installs a debouncing click listener that forwards to onViewClicked.
 * unbind undoes this by clearing the dialog's fields and every listener, and it may run only once
 * per binding.
 */
package com.garlanix.tg.teacher.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Kept separately from the dialog's fields so unbind can still reach the views to remove their
   * listeners after nulling those fields.
   */
  private View llWeixinView;
  private View llCircleFriendView;
  private View llQrcodeView;
  private View tvCancelView;
  private View llImView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's window and content must
    // already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in the message. A layout missing any of these ids therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    // castView checks the view's type against LinearLayout, so changing the layout element to
    // another type breaks binding rather than causing a later ClassCastException.
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle_friend, "field 'llCircleFriend' and method 'onViewClicked'");
    target.llCircleFriend = Utils.castView(view, R.id.ll_circle_friend, "field 'llCircleFriend'", LinearLayout.class);
    llCircleFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onViewClicked'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    llQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // The cancel item is bound as a TextView, unlike the other four, which are LinearLayouts.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_im, "field 'llIM' and method 'onViewClicked'");
    target.llIM = Utils.castView(view, R.id.ll_im, "field 'llIM'", LinearLayout.class);
    llImView = view;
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
    ShareDialog target = this.target;
    // target is nulled on the first call, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeixin = null;
    target.llCircleFriend = null;
    target.llQrcode = null;
    target.tvCancel = null;
    target.llIM = null;

    // Removing the listeners releases the anonymous classes, which hold a final reference to the
    // dialog.
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llCircleFriendView.setOnClickListener(null);
    llCircleFriendView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llImView.setOnClickListener(null);
    llImView = null;
  }
}
