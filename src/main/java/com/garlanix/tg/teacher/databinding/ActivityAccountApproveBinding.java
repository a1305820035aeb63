/*
 * Typed holder for the activity_account_approve layout. It exposes its five id'd views as final
 * fields and offers static inflate and bind factories that go through ViewDataBinding with the
 * default or a given binding component. The concrete subclass finds the views and passes them to
 * the protected constructor, which stores them.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class ActivityAccountApproveBinding extends ViewDataBinding {
  /**
   * View with id layout; the fields below match et_approve_remark, tv_confirm, tv_count and
   * tv_refuse.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final EditText etApproveRemark;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRefuse;

  /**
   * _localFieldCount tells the base class how many observable fields the binding watches; the
   * subclass passes 0.
   */
  protected ActivityAccountApproveBinding(Object _bindingComponent, View _root, int _localFieldCount, View layout, EditText etApproveRemark, TextView tvConfirm, TextView tvCount, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.etApproveRemark = etApproveRemark;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvRefuse = tvRefuse;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityAccountApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by resource id and returns the binding set up for its
    // root.
    return ViewDataBinding.<ActivityAccountApproveBinding>inflateInternal(inflater, R.layout.activity_account_approve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes have no container to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountApproveBinding>inflateInternal(inflater, R.layout.activity_account_approve, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout and builds its binding by that layout id.
   */
  public static ActivityAccountApproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountApproveBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityAccountApproveBinding)bind(component, view, R.layout.activity_account_approve);
  }
}
