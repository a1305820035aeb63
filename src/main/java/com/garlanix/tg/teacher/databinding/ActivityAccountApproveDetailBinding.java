/*
 * Typed holder for the activity_account_approve_detail layout, exposing only the view with id
 * layout. Its static inflate and bind factories go through ViewDataBinding with the default or a
 * given binding component, just as in ActivityAccountApproveBinding.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class ActivityAccountApproveDetailBinding extends ViewDataBinding {
  @NonNull
  public final View layout;

  /**
   * _localFieldCount is the number of observable fields for the base class to watch; the concrete
   * subclass supplies the layout view.
   */
  protected ActivityAccountApproveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static ActivityAccountApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by resource id and returns the binding set up for its
    // root.
    return ViewDataBinding.<ActivityAccountApproveDetailBinding>inflateInternal(inflater, R.layout.activity_account_approve_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountApproveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes have no container to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountApproveDetailBinding>inflateInternal(inflater, R.layout.activity_account_approve_detail, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout and builds its binding by that layout id.
   */
  public static ActivityAccountApproveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountApproveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityAccountApproveDetailBinding)bind(component, view, R.layout.activity_account_approve_detail);
  }
}
