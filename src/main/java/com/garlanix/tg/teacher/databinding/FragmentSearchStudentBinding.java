/*
 * Base binding type for the fragment_search_student layout. It holds eight views as public final
 * fields (an edit text, two image views, two linear layouts, a recycler view and two text views)
 * and offers static factories. The inflate overloads without a component fetch the default one and
 * delegate to the overloads that take it, which inflate this layout's id through inflateInternal;
 * bind wraps an already inflated view and casts the result to this type.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

public abstract class FragmentSearchStudentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSearch;

  /**
   * The eight view arguments must come in the same order as the fields; the subclass passes them
   * in the order of its slot map, slots 1 to 8.
   */
  protected FragmentSearchStudentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, ImageView ivDelete, LinearLayout llCount, LinearLayout llSearch, RecyclerView rv, TextView tvCount, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llCount = llCount;
    this.llSearch = llSearch;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentSearchStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchStudentBinding>inflateInternal(inflater, R.layout.fragment_search_student, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the root comes back unattached.
    return ViewDataBinding.<FragmentSearchStudentBinding>inflateInternal(inflater, R.layout.fragment_search_student, null, false, component);
  }

  public static FragmentSearchStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to the base bind decides which binding it builds; the cast assumes that
    // binding is this type.
    return (FragmentSearchStudentBinding)bind(component, view, R.layout.fragment_search_student);
  }
}
