/*
 * Exposes eight views of activity_temp_classes_manager, among them a LoadingLayout, a
 * SwipeRefreshLayout, a RecyclerView and an included view typed as plain View. Every field is
 * final and set once by the protected constructor, so the references stay fixed for the binding's
 * life. The static factories inflate or bind that single layout id through ViewDataBinding and
 * cast the result. The short overloads fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public abstract class ActivityTempClassesManagerBinding extends ViewDataBinding {
  /**
   * Held as plain View, so this class gives no typed access to the children inside the included
   * layout.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final LinearLayout llCrate;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Takes views already resolved by the subclass. Parameter order is fixed, so each argument must
   * match the type of the field it fills.
   */
  protected ActivityTempClassesManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View include, ImageView ivExchange, LinearLayout llCrate,
      LinearLayout llSchool, LoadingLayout loadingLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivExchange = ivExchange;
    this.llCrate = llCrate;
    this.llSchool = llSchool;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSchoolName = tvSchoolName;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(). The view must be the root of
   * activity_temp_classes_manager.
   */
  public static ActivityTempClassesManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false and root is non-null, root only supplies layout parameters. When it
   * is true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityTempClassesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempClassesManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing root rather than inflating one. The layout id is fixed, so the view should
    // come from activity_temp_classes_manager.
    return (ActivityTempClassesManagerBinding)ViewDataBinding.bind(component, view, R.layout.activity_temp_classes_manager);
  }

  @Deprecated
  @NonNull
  public static ActivityTempClassesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTempClassesManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_temp_classes_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTempClassesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempClassesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTempClassesManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_temp_classes_manager, null, false, component);
  }
}
