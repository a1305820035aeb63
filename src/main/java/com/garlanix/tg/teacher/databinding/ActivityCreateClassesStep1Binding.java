/*
 * Keeps final, non-null references to six views of the activity_create_classes_step1 layout, and
 * provides static ways to obtain them. Callers either inflate the layout through one of four
 * inflate overloads or wrap an existing view with bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and each path ends in inflateInternal or bind with
 * R.layout.activity_create_classes_step1. The constructor is the only place the fields are
 * assigned.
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

public abstract class ActivityCreateClassesStep1Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View include;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvEvening;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvQuality;

  /**
   * Subclasses must supply the views in exactly this order. Four arguments are TextViews, so
   * swapping tvEvening, tvNext, tvNoon or tvQuality compiles without error but binds the field to
   * another view.
   */
  protected ActivityCreateClassesStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View include, LinearLayout llTop, TextView tvEvening, TextView tvNext,
      TextView tvNoon, TextView tvQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llTop = llTop;
    this.tvEvening = tvEvening;
    this.tvNext = tvNext;
    this.tvNoon = tvNoon;
    this.tvQuality = tvQuality;
  }

  @NonNull
  public static ActivityCreateClassesStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassesStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through. When attachToRoot is true the inflated view is
    // added to root, and the returned binding still wraps the layout's own root.
    return ViewDataBinding.<ActivityCreateClassesStep1Binding>inflateInternal(inflater, R.layout.activity_create_classes_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateClassesStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller attaches
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassesStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateClassesStep1Binding>inflateInternal(inflater, R.layout.activity_create_classes_step1, null, false, component);
  }

  public static ActivityCreateClassesStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassesStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view inflated elsewhere from activity_create_classes_step1, and casts the binding
    // that ViewDataBinding.bind returns for that layout id.
    return (ActivityCreateClassesStep1Binding)bind(component, view, R.layout.activity_create_classes_step1);
  }
}
