/*
 * Gives typed access to the sixteen views with ids in the item_home_header layout, through the
 * AndroidX data binding library. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_home_header. The library then builds
 * a concrete subclass such as ItemHomeHeaderBindingImpl, whose constructor finds the views and
 * hands them to the protected constructor here. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once, so callers read
 * them directly after inflating or binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

/**
 * Abstract so callers hold this type, while the subclass tracks pending rebinds and runs the
 * binding logic.
 */
public abstract class ItemHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llActionTodo;

  @NonNull
  public final LinearLayout llMessageNow;

  @NonNull
  public final LinearLayout llSupervision;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final RelativeLayout rlPunchCard;

  @NonNull
  public final RelativeLayout rlPunchCard2;

  @NonNull
  public final RecyclerView rvTodayCourse;

  @NonNull
  public final TextView tvActionTodoTip;

  @NonNull
  public final TextView tvAllTodo;

  @NonNull
  public final TextView tvAwaitCur;

  @NonNull
  public final TextView tvCurNum;

  @NonNull
  public final TextView tvCurTodoNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodoTip;

  /**
   * Each view is stored by position, so the arguments must follow this parameter order.
   * _localFieldCount is the number of observable fields the binding watches, and
   * ItemHomeHeaderBindingImpl passes 0.
   */
  protected ItemHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flEmpty, ImageView ivQrCode, LinearLayout llActionTodo, LinearLayout llMessageNow, LinearLayout llSupervision, LinearLayout llTodo, RelativeLayout rlPunchCard, RelativeLayout rlPunchCard2, RecyclerView rvTodayCourse, TextView tvActionTodoTip, TextView tvAllTodo, TextView tvAwaitCur, TextView tvCurNum, TextView tvCurTodoNum, TextView tvTime, TextView tvTodoTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmpty = flEmpty;
    this.ivQrCode = ivQrCode;
    this.llActionTodo = llActionTodo;
    this.llMessageNow = llMessageNow;
    this.llSupervision = llSupervision;
    this.llTodo = llTodo;
    this.rlPunchCard = rlPunchCard;
    this.rlPunchCard2 = rlPunchCard2;
    this.rvTodayCourse = rvTodayCourse;
    this.tvActionTodoTip = tvActionTodoTip;
    this.tvAllTodo = tvAllTodo;
    this.tvAwaitCur = tvAwaitCur;
    this.tvCurNum = tvCurNum;
    this.tvCurTodoNum = tvCurTodoNum;
    this.tvTime = tvTime;
    this.tvTodoTip = tvTodoTip;
  }

  /**
   * root supplies layout parameters for the inflated view, and the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload hands a caller-chosen component to the binding instead of the
    // global default.
    return ViewDataBinding.<ItemHomeHeaderBinding>inflateInternal(inflater, R.layout.item_home_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHeaderBinding>inflateInternal(inflater, R.layout.item_home_header, null, false, component);
  }

  public static ItemHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id passed here, so view must be the root of an
    // inflated item_home_header for its views to be found.
    return (ItemHomeHeaderBinding)bind(component, view, R.layout.item_home_header);
  }
}
