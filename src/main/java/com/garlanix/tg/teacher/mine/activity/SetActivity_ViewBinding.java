/*
 * ButterKnife binding for SetActivity. The constructor looks up each required view in the source
 * view and casts it into the activity's fields. On ten of the views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is also kept in a
 * private field, so unbind can null the activity's fields and detach every listener, and a second
 * unbind throws.
 */
package com.garlanix.tg.teacher.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is null after unbind, which makes a second unbind throw.
   */
  private SetActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. The activity has no field
   * for tv_address or tv_privacy_setting, so their two fields are the only references to those
   * views.
   */
  private View relChangeUrlClick;

  private View tvMemoryClick;

  private View imgBackClick;

  private View tvUserAgreementClick;

  private View tvPrivacyPolicyClick;

  private View tvChildPrivacyPolicyClick;

  private View tvLogOutClick;

  private View tvCancelAccountClick;

  private View tvAddressClick;

  private View tvPrivacySettingClick;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Binds against the window's decor view, so the content view must already be set: every lookup
    // below is required and throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.rel_change_url, "field 'relChangeUrl' and method 'onViewClicked'");
    // castView checks the view's type and throws when it is not a RelativeLayout.
    target.relChangeUrl = Utils.castView(view, R.id.rel_change_url, "field 'relChangeUrl'", RelativeLayout.class);
    relChangeUrlClick = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only: neither tvServiceAddress nor imgTabBar gets a click listener.
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_memory, "field 'tvMemory' and method 'onViewClicked'");
    target.tvMemory = Utils.castView(view, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    tvMemoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_privacy_policy, "field 'tv_child_privacy_policy' and method 'onViewClicked'");
    target.tv_child_privacy_policy = Utils.castView(view, R.id.tv_child_privacy_policy, "field 'tv_child_privacy_policy'", TextView.class);
    tvChildPrivacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    tvLogOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "field 'tvCancelAccount' and method 'onViewClicked'");
    target.tvCancelAccount = Utils.castView(view, R.id.tv_cancel_account, "field 'tvCancelAccount'", TextView.class);
    tvCancelAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click-only binding, because the activity has no field for tv_address.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_setting, "method 'onViewClicked'");
    tvPrivacySettingClick = view;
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
    SetActivity target = this.target;
    // Throws rather than silently doing nothing when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding these views after unbind.
    target.relChangeUrl = null;
    target.tvServiceAddress = null;
    target.tvMemory = null;
    target.imgTabBar = null;
    target.imgBack = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;
    target.tv_child_privacy_policy = null;
    target.tvLogOut = null;
    target.tvCancelAccount = null;

    // Each listener is detached because the anonymous listeners capture target; once they are
    // gone, the views stop referencing the activity.
    relChangeUrlClick.setOnClickListener(null);
    relChangeUrlClick = null;
    tvMemoryClick.setOnClickListener(null);
    tvMemoryClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvUserAgreementClick.setOnClickListener(null);
    tvUserAgreementClick = null;
    tvPrivacyPolicyClick.setOnClickListener(null);
    tvPrivacyPolicyClick = null;
    tvChildPrivacyPolicyClick.setOnClickListener(null);
    tvChildPrivacyPolicyClick = null;
    tvLogOutClick.setOnClickListener(null);
    tvLogOutClick = null;
    tvCancelAccountClick.setOnClickListener(null);
    tvCancelAccountClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    tvPrivacySettingClick.setOnClickListener(null);
    tvPrivacySettingClick = null;
  }
}
