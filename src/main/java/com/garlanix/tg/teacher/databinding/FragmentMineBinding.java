/*
 * Typed access to eighteen views of the fragment_mine layout: a ConstraintLayout, an ImageView,
 * twelve LinearLayout rows and four TextViews, each held in a final, non-null field. Static
 * factories either inflate the layout with ViewDataBinding.inflateInternal or wrap an inflated
 * root with ViewDataBinding.bind, always keyed on R.layout.fragment_mine, and the library returns
 * the matching concrete subclass. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, so each pair inflates or
 * binds the same way.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLinear;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBaoming;

  @NonNull
  public final LinearLayout llFankui;

  @NonNull
  public final LinearLayout llIntoExperience;

  @NonNull
  public final LinearLayout llKoufen;

  @NonNull
  public final LinearLayout llMyBooking;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWechatStatus;

  @NonNull
  public final LinearLayout mLlExperience;

  @NonNull
  public final TextView tvCloseAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Twelve parameters share the LinearLayout type, so the compiler cannot catch a swapped pair. A
   * subclass must pass each found view in exactly this declared order, or clicks and text would
   * reach the wrong row.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLinear, ImageView ivLogo, LinearLayout llBalance, LinearLayout llBaoming,
      LinearLayout llFankui, LinearLayout llIntoExperience, LinearLayout llKoufen,
      LinearLayout llMyBooking, LinearLayout llRefund, LinearLayout llSetting,
      LinearLayout llWallet, LinearLayout llWechatStatus, LinearLayout mLlExperience,
      TextView tvCloseAccount, TextView tvLogin, TextView tvName, TextView tvPhone,
      TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLinear = clLinear;
    this.ivLogo = ivLogo;
    this.llBalance = llBalance;
    this.llBaoming = llBaoming;
    this.llFankui = llFankui;
    this.llIntoExperience = llIntoExperience;
    this.llKoufen = llKoufen;
    this.llMyBooking = llMyBooking;
    this.llRefund = llRefund;
    this.llSetting = llSetting;
    this.llWallet = llWallet;
    this.llWechatStatus = llWechatStatus;
    this.mLlExperience = mLlExperience;
    this.tvCloseAccount = tvCloseAccount;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine under root and returns its binding. The root view is attached only
    // when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);

  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);

  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null when none was set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from fragment_mine. For any other view the library cannot
    // return this type, and the cast or lookup fails.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
