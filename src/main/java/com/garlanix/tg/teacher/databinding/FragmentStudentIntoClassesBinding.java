/*
 * Base binding type for the fragment_student_into_classes layout. It exposes an image view, a
 * linear layout, two recycler views and a text view as public final fields, plus static factories.
 * The inflate overloads without a component argument supply the default component and delegate to
 * the overloads that take one, which inflate this layout's id via inflateInternal; bind wraps an
 * existing view tree and casts it to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

public abstract class FragmentStudentIntoClassesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvCount;

  /**
   * The order of the view arguments matters: the subclass passes slots 1 to 5 in this order, so
   * rvLeft is slot 3 and rvRight is slot 4.
   */
  protected FragmentStudentIntoClassesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelectAll, LinearLayout llSelectAll, RecyclerView rvLeft, RecyclerView rvRight, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvCount = tvCount;
  }

  @NonNull
  public static FragmentStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through; when it is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentStudentIntoClassesBinding>inflateInternal(inflater, R.layout.fragment_student_into_classes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller attaches the returned root.
    return ViewDataBinding.<FragmentStudentIntoClassesBinding>inflateInternal(inflater, R.layout.fragment_student_into_classes, null, false, component);
  }

  public static FragmentStudentIntoClassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudentIntoClassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses this layout's id to choose the binding; the cast assumes the view came
    // from this layout.
    return (FragmentStudentIntoClassesBinding)bind(component, view, R.layout.fragment_student_into_classes);
  }
}
