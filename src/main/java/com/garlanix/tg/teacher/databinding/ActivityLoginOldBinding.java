package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class ActivityLoginOldBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotVerifyCode;

  protected ActivityLoginOldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNotVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotVerifyCode = tvNotVerifyCode;
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. A parent given with attachToRoot false only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOldBinding>inflateInternal(inflater, R.layout.activity_login_old, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityLoginOldBinding>inflateInternal(inflater, R.layout.activity_login_old, null, false, component);
  }

  public static ActivityLoginOldBinding bind(@NonNull View view) {
    // Both bind forms expect the root view of this layout, not a child view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginOldBinding)bind(component, view, R.layout.activity_login_old);
  }
}
