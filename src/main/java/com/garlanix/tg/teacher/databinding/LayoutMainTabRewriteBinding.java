/*
 * Gives typed access to the icon, message dot, message count and title views of the
 * layout_main_tab_rewrite layout, and offers static bind and inflate entry points for it. Each
 * short overload fills in DataBindingUtil's default component and delegates to the matching longer
 * overload. That overload passes this layout's id to ViewDataBinding's bind or inflateInternal and
 * casts the result to this type.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class LayoutMainTabRewriteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CardView msgDot;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that a subclass has already looked up. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected LayoutMainTabRewriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CardView msgDot, TextView tvMsgCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.msgDot = msgDot;
    this.tvMsgCount = tvMsgCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static LayoutMainTabRewriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMainTabRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainTabRewriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding that DataBindingUtil creates for this layout id is a
    // subclass of this type.
    return (LayoutMainTabRewriteBinding)bind(component, view, R.layout.layout_main_tab_rewrite);
  }

  @Deprecated
  @NonNull
  public static LayoutMainTabRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutMainTabRewriteBinding)inflateInternal(inflater, R.layout.layout_main_tab_rewrite, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainTabRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainTabRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the inflated root unattached, so the
    // caller must add it to a parent.
    return (LayoutMainTabRewriteBinding)inflateInternal(inflater, R.layout.layout_main_tab_rewrite, null, false, component);
  }
}
