/*
 * Gives typed, non-null access to eleven views of the activity_fill_in_info layout: three
 * AppCompatEditText inputs, six TextViews, one AppCompatTextView and one plain View. Static
 * inflate overloads create the layout, and bind overloads wrap a view that already exists.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). Every route
 * passes R.layout.activity_fill_in_info to inflateInternal or bind, and the fields are written
 * once, by the constructor.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class ActivityFillInInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSchoolNumber;

  @NonNull
  public final AppCompatEditText etTeacherIdentity;

  @NonNull
  public final AppCompatEditText etTeacherName;

  /**
   * Typed only as View, so using it as a specific widget requires a cast.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final TextView tvFillHint;

  @NonNull
  public final TextView tvGradeClasses;

  @NonNull
  public final TextView tvIntoExperience;

  @NonNull
  public final TextView tvOnlineCustomer;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvUserPrivate;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Subclasses must pass views in this order. The three AppCompatEditText arguments and the six
   * TextView arguments each share a type, so a misplaced one compiles but binds, for instance,
   * etTeacherName to the school-number input.
   */
  protected ActivityFillInInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSchoolNumber, AppCompatEditText etTeacherIdentity,
      AppCompatEditText etTeacherName, View layout, TextView tvFillHint, TextView tvGradeClasses,
      TextView tvIntoExperience, TextView tvOnlineCustomer, AppCompatTextView tvSave,
      TextView tvUserPrivate, TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSchoolNumber = etSchoolNumber;
    this.etTeacherIdentity = etTeacherIdentity;
    this.etTeacherName = etTeacherName;
    this.layout = layout;
    this.tvFillHint = tvFillHint;
    this.tvGradeClasses = tvGradeClasses;
    this.tvIntoExperience = tvIntoExperience;
    this.tvOnlineCustomer = tvOnlineCustomer;
    this.tvSave = tvSave;
    this.tvUserPrivate = tvUserPrivate;
    this.tvUserProtocol = tvUserProtocol;
  }

  @NonNull
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through. A true attachToRoot adds the inflated hierarchy to
    // root, and root must then be non-null.
    return ViewDataBinding.<ActivityFillInInfoBinding>inflateInternal(inflater, R.layout.activity_fill_in_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the two-argument overload uses a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFillInInfoBinding>inflateInternal(inflater, R.layout.activity_fill_in_info, null, false, component);
  }

  public static ActivityFillInInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFillInInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_fill_in_info. The cast expects the binding
    // returned for that layout id.
    return (ActivityFillInInfoBinding)bind(component, view, R.layout.activity_fill_in_info);
  }
}
