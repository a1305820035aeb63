/*
 * Base binding type for the fragment_task layout. It exposes nine views as public final fields (a
 * frame layout, a linear layout, a SmartRefreshLayout, a recycler view and five text views), plus
 * static factories. Overloads without a component fetch the default component and delegate to the
 * ones that take it, which inflate this layout's id through inflateInternal; bind wraps a view
 * tree that was already inflated and casts the result.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.garlanix.tg.teacher.R;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout llHomeTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTodo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFankui;

  @NonNull
  public final TextView tvGointo;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  /**
   * The nine view arguments follow the subclass's slot order 1 to 9, so refreshLayout is slot 3
   * and tvTip is slot 9; reordering either side breaks the pairing.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fl, LinearLayout llHomeTip, SmartRefreshLayout refreshLayout, RecyclerView rvTodo, TextView tvContent, TextView tvFankui, TextView tvGointo, TextView tvNext, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.llHomeTip = llHomeTip;
    this.refreshLayout = refreshLayout;
    this.rvTodo = rvTodo;
    this.tvContent = tvContent;
    this.tvFankui = tvFankui;
    this.tvGointo = tvGointo;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is not yet in any view tree.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base bind builds; the cast assumes it is this type.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
