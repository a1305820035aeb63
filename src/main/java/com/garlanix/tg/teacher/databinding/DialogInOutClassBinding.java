/*
 * Binds the dialog_in_out_class layout, exposing three LinearLayouts as final fields. The public
 * inflate and bind factories add DataBindingUtil.getDefaultComponent() and forward to deprecated
 * variants. Those pass this layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast what comes back to this class.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class DialogInOutClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDialogCommon;

  @NonNull
  public final LinearLayout llIntoClass;

  @NonNull
  public final LinearLayout llOutClass;

  /**
   * All three parameters share a type, so a subclass that passed them in a different order would
   * still compile. The fields would then name the wrong rows, e.g. llIntoClass holding the view
   * meant for llOutClass.
   */
  protected DialogInOutClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDialogCommon, LinearLayout llIntoClass, LinearLayout llOutClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDialogCommon = llDialogCommon;
    this.llIntoClass = llIntoClass;
    this.llOutClass = llOutClass;
  }

  @NonNull
  public static DialogInOutClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). The result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInOutClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is false and the parent is null, so the hierarchy stays detached until the
    // caller adds it somewhere.
    return (DialogInOutClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_in_out_class, null, false, component);
  }

  @NonNull
  public static DialogInOutClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A null root makes attachToRoot irrelevant, matching
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInOutClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, only shapes the layout parameters of the
    // inflated view.
    return (DialogInOutClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_in_out_class, root, attachToRoot, component);
  }

  public static DialogInOutClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInOutClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of dialog_in_out_class.
    return (DialogInOutClassBinding)bind(component, view, R.layout.dialog_in_out_class);
  }
}
