/*
 * Base binding type for the fragment_workbench layout. It exposes a Banner, a linear layout, a
 * NestedScrollView and two recycler views as public final fields, plus static factories. Overloads
 * without a component fetch the default one and delegate to those that take it, which inflate this
 * layout's id through inflateInternal; bind wraps an already inflated view and casts it to this
 * type.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;

import com.garlanix.tg.teacher.R;

public abstract class FragmentWorkbenchBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llJsz;

  @NonNull
  public final NestedScrollView nsWorkbench;

  @NonNull
  public final RecyclerView rvJsz;

  @NonNull
  public final RecyclerView rvWorkbench;

  /**
   * The arguments must follow the subclass's slot order: banner is slot 1 and rvWorkbench is slot
   * 5.
   */
  protected FragmentWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, LinearLayout llJsz, NestedScrollView nsWorkbench, RecyclerView rvJsz, RecyclerView rvWorkbench) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llJsz = llJsz;
    this.nsWorkbench = nsWorkbench;
    this.rvJsz = rvJsz;
    this.rvWorkbench = rvWorkbench;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_workbench, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach; the caller adds the root to a tree.
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_workbench, null, false, component);
  }

  public static FragmentWorkbenchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkbenchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build; the cast assumes it is this type.
    return (FragmentWorkbenchBinding)bind(component, view, R.layout.fragment_workbench);
  }
}
