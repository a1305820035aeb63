/*
 * Typed access to the views of the fragment_approve_record layout: four final fields point at
 * views in one inflated tree, and static factories either inflate that layout or wrap a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_approve_record, so the data binding library picks
 * the concrete subclass from that layout id. The shorter overloads only fill in the default
 * component.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public abstract class FragmentApproveRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCrate;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Subclasses pass views they already found in the inflated tree. Each is stored once and never
   * reassigned, so callers may keep these references as long as they keep the binding.
   */
  protected FragmentApproveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCrate, LoadingLayout loadingLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCrate = llCrate;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, passing whatever DataBindingUtil.getDefaultComponent() returns as the
    // component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns the binding the library created for it. With a
    // null root the result is never attached, whatever attachToRoot says.
    return ViewDataBinding.<FragmentApproveRecordBinding>inflateInternal(inflater, R.layout.fragment_approve_record, root, attachToRoot, component);

  }

  @NonNull
  public static FragmentApproveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout params are not resolved against any
    // container, so the caller must add the returned root view somewhere itself.
    return ViewDataBinding.<FragmentApproveRecordBinding>inflateInternal(inflater, R.layout.fragment_approve_record, null, false, component);

  }

  public static FragmentApproveRecordBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApproveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_approve_record inflation. The cast relies on the
    // library returning the subclass registered for that layout id.
    return (FragmentApproveRecordBinding)bind(component, view, R.layout.fragment_approve_record);
  }
}
