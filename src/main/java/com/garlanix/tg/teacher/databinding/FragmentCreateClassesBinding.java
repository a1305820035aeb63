/*
 * Typed access to the six views of the fragment_create_classes layout: two RecyclerViews, a
 * loading container, a count label and a select-all row with its icon. Static factories either
 * inflate the layout through ViewDataBinding.inflateInternal or wrap an existing root through
 * ViewDataBinding.bind. Both key on R.layout.fragment_create_classes, and the library returns the
 * concrete subclass for that id. Overloads without a component delegate with the default one, so
 * the two pairs of paths behave the same apart from that argument.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public abstract class FragmentCreateClassesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvCount;

  /**
   * The views arrive already resolved from one inflated tree, in the order the parameters are
   * declared. A subclass that swapped two same-typed arguments, such as rvLeft and rvRight, would
   * still compile but would bind the wrong lists.
   */
  protected FragmentCreateClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelectAll, LinearLayout llSelectAll, LoadingLayout loadingLayout,
      RecyclerView rvLeft, RecyclerView rvRight, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.loadingLayout = loadingLayout;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvCount = tvCount;
  }

  @NonNull
  public static FragmentCreateClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent(); attachToRoot only has effect when
    // root is non-null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_create_classes under root and returns its binding. The component argument
    // may be null, which is what the default component is when none was set.
    return ViewDataBinding.<FragmentCreateClassesBinding>inflateInternal(inflater, R.layout.fragment_create_classes, root, attachToRoot, component);

  }

  @NonNull
  public static FragmentCreateClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is never attached and the caller places the returned
    // root view.
    return ViewDataBinding.<FragmentCreateClassesBinding>inflateInternal(inflater, R.layout.fragment_create_classes, null, false, component);

  }

  public static FragmentCreateClassesBinding bind(@NonNull View view) {
    // Delegates with the default component, so the result matches the deprecated overload below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateClassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be a root inflated from fragment_create_classes, otherwise the library has
    // no binding of this type to return for it.
    return (FragmentCreateClassesBinding)bind(component, view, R.layout.fragment_create_classes);
  }
}
