/*
 * Typed access to the five views of activity_submit_info_success: one plain View and four
 * TextViews. Instances come from the static factories, which inflate that layout or bind an
 * existing root through ViewDataBinding and cast the result. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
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

public abstract class ActivitySubmitInfoSuccessBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final TextView tvIntoExperience;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvOnlineCustomer;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Protected, so only a subclass can construct it. It receives the five views already resolved
   * and stores them in final fields, which never change afterwards.
   */
  protected ActivitySubmitInfoSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layout, TextView tvIntoExperience, TextView tvLoginOut,
      TextView tvOnlineCustomer, TextView tvSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.tvIntoExperience = tvIntoExperience;
    this.tvLoginOut = tvLoginOut;
    this.tvOnlineCustomer = tvOnlineCustomer;
    this.tvSchoolName = tvSchoolName;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(). The view must be the root of
   * activity_submit_info_success.
   */
  public static ActivitySubmitInfoSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. When it is false, a non-null
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySubmitInfoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The layout id passed to the library is fixed, so the
   * result is only usable for a root of activity_submit_info_success.
   */
  @Deprecated
  public static ActivitySubmitInfoSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubmitInfoSuccessBinding)ViewDataBinding.bind(component, view, R.layout.activity_submit_info_success);
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitInfoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySubmitInfoSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_submit_info_success, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the new view unattached and without container layout
   * parameters.
   */
  @NonNull
  public static ActivitySubmitInfoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parameterless-root overload, but the caller supplies the component, which is
   * passed through as given.
   */
  @Deprecated
  @NonNull
  public static ActivitySubmitInfoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySubmitInfoSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_submit_info_success, null, false, component);
  }
}
