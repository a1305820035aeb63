/*
 * Gives typed, final references to the views of the activity_student_into_classes layout, so an
 * activity can reach its toolbar, tab strip, pager, loading and bottom-bar views without looking
 * each one up by id. Every static factory either inflates that layout or binds an already inflated
 * root. Each path ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same
 * fixed layout id, and the library's result is cast back to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public abstract class ActivityStudentIntoClassesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Declared only as View, so code that needs a specific widget type from this slot must cast it
   * itself.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llSelectCount;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the views it is given without checking them. The subclass decides which inflated view
   * fills each parameter, so the arguments must match the field types in this exact order.
   */
  protected ActivityStudentIntoClassesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, ImageView ivArrowDown, ImageView ivSearch,
      View layoutEmpty, View line, RelativeLayout llBottom, LinearLayout llCreate,
      LinearLayout llSelectCount, LoadingLayout loadingLayout, SlidingTabLayout tabLayout,
      Toolbar toolbar, TextView tvHint, TextView tvNext, TextView tvSelectCount,
      TextView txtToolbarTitle, ViewPager viewpager) {
    // The binding component, root and local field count go to ViewDataBinding unchanged, before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivArrowDown = ivArrowDown;
    this.ivSearch = ivSearch;
    this.layoutEmpty = layoutEmpty;
    this.line = line;
    this.llBottom = llBottom;
    this.llCreate = llCreate;
    this.llSelectCount = llSelectCount;
    this.loadingLayout = loadingLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvSelectCount = tvSelectCount;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewpager = viewpager;
  }

  /**
   * Shorthand that uses the component returned by DataBindingUtil.getDefaultComponent(). The view must be the root
   * of an inflated activity_student_into_classes layout, because the layout id below is fixed.
   */
  public static ActivityStudentIntoClassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false and root is non-null, root only supplies layout parameters and the
   * inflated view stays detached. When attachToRoot is true, the view is added to root.
   */
  @NonNull
  public static ActivityStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The component object is
   * handed to the library untouched.
   */
  @Deprecated
  public static ActivityStudentIntoClassesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStudentIntoClassesBinding)ViewDataBinding.bind(component, view, R.layout.activity_student_into_classes);
  }

  @Deprecated
  @NonNull
  public static ActivityStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStudentIntoClassesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_into_classes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout parameters from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentIntoClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityStudentIntoClassesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_into_classes, null, false, component);
  }
}
