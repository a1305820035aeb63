/*
 * Exposes six views of the activity_create_classes_step2 layout as final, non-null fields: a text
 * input, an image, a row container, two text views and one view of plain type. Static inflate
 * overloads create the layout, and bind overloads attach to a view that already exists. Whenever
 * no component is given, DataBindingUtil.getDefaultComponent() is used. All calls name
 * R.layout.activity_create_classes_step2, so they agree on which layout the fields describe.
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

import com.garlanix.tg.teacher.R;

public abstract class ActivityCreateClassesStep2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  /**
   * Declared as View rather than a concrete widget, so a cast is needed to reach anything beyond
   * View methods.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  /**
   * The parameter order fixes which view lands in which field. tvNext and tvNum are both
   * TextViews, so exchanging them in a subclass call would compile and silently swap the two
   * fields.
   */
  protected ActivityCreateClassesStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, View include, ImageView ivDelete, LinearLayout llTop,
      TextView tvNext, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.include = include;
    this.ivDelete = ivDelete;
    this.llTop = llTop;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityCreateClassesStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to calling the deprecated overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassesStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the two-argument overload, this passes the caller's root and attachToRoot, so the
    // layout's root element receives root's layout parameters.
    return ViewDataBinding.<ActivityCreateClassesStep2Binding>inflateInternal(inflater, R.layout.activity_create_classes_step2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateClassesStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the two-argument overload supplies a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassesStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateClassesStep2Binding>inflateInternal(inflater, R.layout.activity_create_classes_step2, null, false, component);
  }

  public static ActivityCreateClassesStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassesStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view instead of inflating, using the step-2 layout id for the lookup;
    // the cast assumes a binding of this layout comes back.
    return (ActivityCreateClassesStep2Binding)bind(component, view, R.layout.activity_create_classes_step2);
  }
}
