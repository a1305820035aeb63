package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import com.garlanix.tg.teacher.R;

public abstract class ActivityApproveRecordBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only subclasses call this, passing views they have already found in the tree. _localFieldCount
   * is the number of observable fields the superclass tracks.
   */
  protected ActivityApproveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityApproveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApproveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApproveRecordBinding>inflateInternal(inflater, R.layout.activity_approve_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApproveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApproveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and no
    // layout params from a parent.
    return ViewDataBinding.<ActivityApproveRecordBinding>inflateInternal(inflater, R.layout.activity_approve_record, null, false, component);
  }

  public static ActivityApproveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApproveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's return type. The view must be the root of a tree inflated
    // from this layout.
    return (ActivityApproveRecordBinding)bind(component, view, R.layout.activity_approve_record);
  }
}
