/*
 * Binds the dialog_persional_info_protect layout: three LinearLayouts and four TextViews are held
 * as final fields. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated overloads that hand this
 * layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library result is
 * cast to this abstract type, whose concrete subclass fills the fields through the protected
 * constructor.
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

import com.garlanix.tg.teacher.R;

public abstract class DialogPersionalInfoProtectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyDialogCommon;

  @NonNull
  public final LinearLayout llyDialogContent;

  @NonNull
  public final LinearLayout llyDialogMessageContent;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogNegative;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Three LinearLayouts, then four TextViews, in that fixed order. Because the members of each
   * group share a type, a subclass could swap tvDialogNegative and tvDialogPositive without a
   * compile error, and the fields would then refer to each other's views.
   */
  protected DialogPersionalInfoProtectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llyDialogCommon, LinearLayout llyDialogContent,
      LinearLayout llyDialogMessageContent, TextView tvDialogMessage, TextView tvDialogNegative,
      TextView tvDialogPositive, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyDialogCommon = llyDialogCommon;
    this.llyDialogContent = llyDialogContent;
    this.llyDialogMessageContent = llyDialogMessageContent;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogNegative = tvDialogNegative;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogPersionalInfoProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes its component from DataBindingUtil.getDefaultComponent() and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersionalInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the hierarchy is returned detached and must be
    // placed by the caller.
    return (DialogPersionalInfoProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_persional_info_protect, null, false, component);
  }

  @NonNull
  public static DialogPersionalInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With a non-null root, attachToRoot decides whether the inflated
    // view is added to it; with a null root the flag is ignored, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersionalInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only provides layout parameters for the inflated
    // root view.
    return (DialogPersionalInfoProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_persional_info_protect, root, attachToRoot, component);
  }

  public static DialogPersionalInfoProtectBinding bind(@NonNull View view) {
    // Binds to a hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersionalInfoProtectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of dialog_persional_info_protect.
    return (DialogPersionalInfoProtectBinding)bind(component, view, R.layout.dialog_persional_info_protect);
  }
}
