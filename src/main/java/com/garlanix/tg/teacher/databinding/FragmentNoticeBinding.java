/*
 * Base binding type for the fragment_notice layout, exposing two image views as final fields plus
 * static factories. The inflate overloads without a component fetch the default component and
 * delegate to the overloads that take one, which call inflateInternal with this layout's id; bind
 * does the same for an already inflated view and casts the result.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLikeRedDot;

  @NonNull
  public final ImageView ivReplyRedDot;

  /**
   * The views arrive already looked up by the subclass constructor; this class only stores them.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLikeRedDot, ImageView ivReplyRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLikeRedDot = ivLikeRedDot;
    this.ivReplyRedDot = ivReplyRedDot;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the view is inflated detached, so the caller must attach it itself.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id to pick which binding to build; the cast assumes
    // that binding is this type.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
