/*
 * Typed holder for the seven views of activity_student_out_temp_class: an EditText, an ImageView,
 * a bottom LinearLayout, a RecyclerView and three TextViews. The static factories all load or bind
 * that one layout id through ViewDataBinding and cast the result to this type. The short overloads
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * an explicit component.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

public abstract class ActivityStudentOutTempClassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvOutOfClass;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvRemoveOffShift;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Assigns the views exactly as given. The subclass picks which inflated view fills each
   * parameter, so this order need not follow the order of views in the layout.
   */
  protected ActivityStudentOutTempClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ImageView ivBack, LinearLayout llBottom,
      RecyclerView rvOutOfClass, TextView tvNull, TextView tvRemoveOffShift,
      TextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rvOutOfClass = rvOutOfClass;
    this.tvNull = tvNull;
    this.tvRemoveOffShift = tvRemoveOffShift;
    this.tvSelectCount = tvSelectCount;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(). The view must come from
   * activity_student_out_temp_class.
   */
  public static ActivityStudentOutTempClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, the view
   * stays detached, and a non-null root is used only for layout parameters.
   */
  @NonNull
  public static ActivityStudentOutTempClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentOutTempClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view instead of inflating one. The layout id is fixed, so the result fits
    // only a root of this layout.
    return (ActivityStudentOutTempClassBinding)ViewDataBinding.bind(component, view, R.layout.activity_student_out_temp_class);
  }

  @Deprecated
  @NonNull
  public static ActivityStudentOutTempClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStudentOutTempClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_out_temp_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentOutTempClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentOutTempClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view has no container layout parameters until the
    // caller adds it somewhere.
    return (ActivityStudentOutTempClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_out_temp_class, null, false, component);
  }
}
