/*
 * Binds the dialog_select_student layout and keeps four of its views as final fields. Callers use
 * the inflate or bind overloads without a component, which add
 * DataBindingUtil.getDefaultComponent(). Those forward to deprecated overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and cast the
 * result to this type.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

public abstract class DialogSelectStudentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyDialogCommon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * A subclass passes the views in this order. tvConfirm and tvCount share a type, so exchanging
   * them would compile but leave each field pointing at the other view.
   */
  protected DialogSelectStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyDialogCommon, RecyclerView rv, TextView tvConfirm, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyDialogCommon = llyDialogCommon;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @NonNull
  public static DialogSelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return (DialogSelectStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_student, null, false, component);
  }

  @NonNull
  public static DialogSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A non-null root with attachToRoot true adds the
    // inflated view to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if non-null, only sets the layout parameters of the
    // inflated view.
    return (DialogSelectStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_student, root, attachToRoot, component);
  }

  public static DialogSelectStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view that is the root of dialog_select_student yields a binding that survives this
    // cast.
    return (DialogSelectStudentBinding)bind(component, view, R.layout.dialog_select_student);
  }
}
