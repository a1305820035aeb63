/*
 * Gives typed access to the toolbar, divider, right-hand title and main title views of the
 * layout_toolbar_title layout. Callers reach it through static bind and inflate methods. The
 * overloads without a component argument add DataBindingUtil's default component and forward to
 * the deprecated overloads. Those pass the layout id to ViewDataBinding and cast the returned
 * binding to this type.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class LayoutToolbarTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The divider is typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * The four views arrive already resolved from the inflated layout. The constructor arguments are
   * in alphabetical field order, not in the order the views appear in the layout.
   */
  protected LayoutToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, View toolbarDivider, TextView tvRightTitle, TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.tvRightTitle = tvRightTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  public static LayoutToolbarTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. Either way root supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarTitleBinding)bind(component, view, R.layout.layout_toolbar_title);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutToolbarTitleBinding)inflateInternal(inflater, R.layout.layout_toolbar_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, any layout parameters on the layout's root element are not applied until the
    // caller adds the view to a container.
    return (LayoutToolbarTitleBinding)inflateInternal(inflater, R.layout.layout_toolbar_title, null, false, component);
  }
}
