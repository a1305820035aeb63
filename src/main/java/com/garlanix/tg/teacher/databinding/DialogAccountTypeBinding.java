/*
 * Binds the dialog_account_type layout: six of its views are exposed as final fields, and static
 * inflate and bind factories produce the binding. The overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and cast the
 * result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class DialogAccountTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llPersion;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvIndivisual;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored once. A concrete subclass must keep this argument order: swapping an
   * ImageView with a TextView would not compile, but swapping tvEnterprise and tvIndivisual would
   * go unnoticed.
   */
  protected DialogAccountTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout ll, LinearLayout llPersion, TextView tvEnterprise,
      TextView tvIndivisual, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ll = ll;
    this.llPersion = llPersion;
    this.tvEnterprise = tvEnterprise;
    this.tvIndivisual = tvIndivisual;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so whoever shows it has to
    // attach the returned root view.
    return (DialogAccountTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_type, null, false, component);
  }

  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view. The view is added to root
    // only when attachToRoot is true.
    return (DialogAccountTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_type, root, attachToRoot, component);
  }

  public static DialogAccountTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view that is the root of this same layout, because the result is cast to
    // this type.
    return (DialogAccountTypeBinding)bind(component, view, R.layout.dialog_account_type);
  }
}
