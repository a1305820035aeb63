/*
 * Holds sixteen views of the activity_create_classes_step3 layout, among them a Toolbar, a
 * SlidingTabLayout from the flyco library, a ViewPager and a LoadingLayout. Each view is kept as a
 * final, non-null field. Callers obtain an instance through the inflate overloads, which create
 * the layout, or the bind overloads, which wrap an existing view. Component-less overloads
 * substitute DataBindingUtil.getDefaultComponent(). Every path passes
 * R.layout.activity_create_classes_step3 to inflateInternal or bind. Assignment happens once, in
 * the constructor, in the same order as its parameters.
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

public abstract class ActivityCreateClassesStep3Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivSearch;

  /**
   * layoutEmpty and line are held as plain View, so callers need a cast for widget-specific calls.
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
  public final LinearLayout llTop;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * The tab strip type comes from com.flyco.tablayout rather than the platform or AndroidX.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Subclasses must follow this exact argument order. Several types repeat: two ImageViews, two
   * Views, three LinearLayouts and three TextViews. Misordering any of these compiles cleanly but
   * attaches fields to the wrong views.
   */
  protected ActivityCreateClassesStep3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, ImageView ivArrowDown, ImageView ivSearch,
      View layoutEmpty, View line, RelativeLayout llBottom, LinearLayout llCreate,
      LinearLayout llSelectCount, LinearLayout llTop, LoadingLayout loadingLayout,
      SlidingTabLayout tabLayout, Toolbar toolbar, TextView tvNext, TextView tvSelectCount,
      TextView txtToolbarTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivArrowDown = ivArrowDown;
    this.ivSearch = ivSearch;
    this.layoutEmpty = layoutEmpty;
    this.line = line;
    this.llBottom = llBottom;
    this.llCreate = llCreate;
    this.llSelectCount = llSelectCount;
    this.llTop = llTop;
    this.loadingLayout = loadingLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvSelectCount = tvSelectCount;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityCreateClassesStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassesStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so with attachToRoot true the caller does not add
    // the view again.
    return ViewDataBinding.<ActivityCreateClassesStep3Binding>inflateInternal(inflater, R.layout.activity_create_classes_step3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateClassesStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the two-argument overload fixes root to null and attachToRoot to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassesStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateClassesStep3Binding>inflateInternal(inflater, R.layout.activity_create_classes_step3, null, false, component);
  }

  public static ActivityCreateClassesStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassesStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated step-3 view tree and casts the result of ViewDataBinding.bind to
    // this binding type.
    return (ActivityCreateClassesStep3Binding)bind(component, view, R.layout.activity_create_classes_step3);
  }
}
