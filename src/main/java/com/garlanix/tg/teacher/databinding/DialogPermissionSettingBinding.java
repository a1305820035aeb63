/*
 * Binds the dialog_permission_setting layout, keeping three of its views as final fields. Static
 * inflate and bind overloads without a component add DataBindingUtil.getDefaultComponent(). They
 * then delegate to deprecated overloads that call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id and cast the result.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

public abstract class DialogPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyDialogCommon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * The views arrive from a subclass in this fixed order. Each is assigned to its final field
   * once, and the argument count goes to ViewDataBinding untouched.
   */
  protected DialogPermissionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llyDialogCommon, RecyclerView rv, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyDialogCommon = llyDialogCommon;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the returned root has no parent
    // yet.
    return (DialogPermissionSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_setting, null, false, component);
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. A non-null root with
    // attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given with attachToRoot false, supplies layout parameters only.
    return (DialogPermissionSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_setting, root, attachToRoot, component);
  }

  public static DialogPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_permission_setting, because the binding found is
    // cast to this type.
    return (DialogPermissionSettingBinding)bind(component, view, R.layout.dialog_permission_setting);
  }
}
