/*
 * Connects BindPhoneAct's layout to its fields and click handler. The constructor looks up each
 * required view under the given root (the window's decor view by default), casts it and stores it
 * on the activity. Clicks on the get-code, login and back views go to onViewClicked through
 * debouncing listeners. unbind undoes this once: it nulls the activity fields, detaches those
 * three listeners and drops its own references.
 */
package com.garlanix.tg.teacher.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class BindPhoneAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private BindPhoneAct target;

  private View tvGetCodeView;

  private View tvLoginView;

  /**
   * The back view has no activity field, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View imgBackView;

  @UiThread
  public BindPhoneAct_ViewBinding(BindPhoneAct target) {
    // The decor view is used as the root so that ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneAct_ViewBinding(final BindPhoneAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not the given class. The
    // quoted text names the member in that error.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The view is found untyped first because the same view is both cast into a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.relWeb = Utils.findRequiredViewAsType(source, R.id.rel_web, "field 'relWeb'", RelativeLayout.class);
    target.tvNotVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_not_verify_code, "field 'tvNotVerifyCode'", TextView.class);
    // The back view is bound only for clicks. The activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    BindPhoneAct target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.webView = null;
    target.relWeb = null;
    target.tvNotVerifyCode = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // on to it.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
