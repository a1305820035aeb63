/*
 * Holds typed, non-null references to five views of the activity_class_statistics_detail layout,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_class_statistics_detail, so each overload yields a
 * binding for that one layout. The view fields are final and are set only in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public abstract class ActivityClassStatisticsDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  /**
   * A subclass must pass the views in this parameter order. The three TextView arguments share a
   * type, so a swapped pair still compiles but points tvCourseName, tvTeacherName or tvTime at the
   * wrong view.
   */
  protected ActivityClassStatisticsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView rv, TextView tvCourseName,
      TextView tvTeacherName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.rv = rv;
    this.tvCourseName = tvCourseName;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityClassStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, so this inflates the same layout as the
    // four-argument overload given that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged. With attachToRoot false,
    // LayoutInflater uses root only for layout parameters, and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<ActivityClassStatisticsDetailBinding>inflateInternal(inflater, R.layout.activity_class_statistics_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the view comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassStatisticsDetailBinding>inflateInternal(inflater, R.layout.activity_class_statistics_detail, null, false, component);
  }

  public static ActivityClassStatisticsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassStatisticsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one. The cast assumes the
    // returned binding belongs to this layout.
    return (ActivityClassStatisticsDetailBinding)bind(component, view, R.layout.activity_class_statistics_detail);
  }
}
