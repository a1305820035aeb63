/*
 * Typed access to the seven views of the fragment_integral_system layout: a Banner from the
 * com.youth.banner library, a tab bar, two RecyclerViews, a SwipeRefreshLayout and two text
 * labels. Static factories inflate that layout through ViewDataBinding.inflateInternal or wrap an
 * existing root through ViewDataBinding.bind. Both pass R.layout.fragment_integral_system, so the
 * library chooses the concrete subclass, FragmentIntegralSystemBindingImpl in the shown code.
 * Overloads without a component parameter forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.teacher.R;
import com.youth.banner.Banner;

public abstract class FragmentIntegralSystemBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout relTabBar;

  @NonNull
  public final RecyclerView rvIntegralList;

  @NonNull
  public final RecyclerView rvIntegralShop;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNull;

  /**
   * Stores the views a subclass looked up in one tree. The parameter order fixes which found view
   * lands in which field, so the Impl's casts must follow it exactly.
   */
  protected FragmentIntegralSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RelativeLayout relTabBar, RecyclerView rvIntegralList,
      RecyclerView rvIntegralShop, SwipeRefreshLayout swipeRefreshLayout, TextView tvMoney,
      TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.relTabBar = relTabBar;
    this.rvIntegralList = rvIntegralList;
    this.rvIntegralShop = rvIntegralShop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMoney = tvMoney;
    this.tvNull = tvNull;
  }

  @NonNull
  public static FragmentIntegralSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has effect when root is non-null. The returned binding's root is the new
    // tree's top view, whether or not it was attached.
    return ViewDataBinding.<FragmentIntegralSystemBinding>inflateInternal(inflater, R.layout.fragment_integral_system, root, attachToRoot, component);

  }

  @NonNull
  public static FragmentIntegralSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentIntegralSystemBinding>inflateInternal(inflater, R.layout.fragment_integral_system, null, false, component);

  }

  public static FragmentIntegralSystemBinding bind(@NonNull View view) {
    // Uses the default component and returns the binding of an existing fragment_integral_system
    // root.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_integral_system.
    return (FragmentIntegralSystemBinding)bind(component, view, R.layout.fragment_integral_system);
  }
}
