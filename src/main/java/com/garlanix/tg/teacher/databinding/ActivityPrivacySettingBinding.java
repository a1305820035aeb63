/*
 * Exposes the five id-bearing views of activity_privacy_setting as final fields: a toolbar with
 * its logo, title and divider, plus a permission-setting row. It also provides inflate and bind
 * factories for that layout. Each shorter overload supplies DataBindingUtil's default component
 * and delegates to a deprecated overload, which calls into ViewDataBinding.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgToolbarLogo;

  @NonNull
  public final RelativeLayout layoutPermissionSetting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * A subclass must pass the views in this parameter order; a mix-up between two arguments of the
   * same type would compile and wire the wrong view.
   */
  protected ActivityPrivacySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgToolbarLogo, RelativeLayout layoutPermissionSetting,
      Toolbar toolbar, View toolbarDivider, TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgToolbarLogo = imgToolbarLogo;
    this.layoutPermissionSetting = layoutPermissionSetting;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * The view must be the root of an inflated activity_privacy_setting layout.
   */
  public static ActivityPrivacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast relies on the view having been inflated from activity_privacy_setting.
    return (ActivityPrivacySettingBinding) bind(_bindingComponent, view, R.layout.activity_privacy_setting);
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityPrivacySettingBinding) inflateInternal(inflater, R.layout.activity_privacy_setting, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false leave the inflated root detached.
    return (ActivityPrivacySettingBinding) inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, _bindingComponent);
  }
}
