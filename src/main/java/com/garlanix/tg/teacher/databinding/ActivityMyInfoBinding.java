/*
 * Declares typed handles for the views of the activity_my_info layout and the static entry points
 * that create or attach a binding for it. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * inflate or bind R.layout.activity_my_info through ViewDataBinding. The protected constructor
 * only stores the views it is handed, so a subclass must locate them first and pass them in.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edTeacherName;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarTitleBinding includedLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llTeacherType;

  @NonNull
  public final LinearLayout llWeixinEmpower;

  @NonNull
  public final RelativeLayout rlAuthenticationInfo;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvTeacherType;

  @NonNull
  public final TextView tvWeixinBindStatus;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * every other argument is stored unchanged in the matching final field.
   */
  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edPhone, EditText edTeacherName, LayoutToolbarTitleBinding includedLayout, ImageView ivLogo, LinearLayout llTeacherType, LinearLayout llWeixinEmpower, RelativeLayout rlAuthenticationInfo, RelativeLayout rlHead, TextView tvTeacherType, TextView tvWeixinBindStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhone = edPhone;
    this.edTeacherName = edTeacherName;
    this.includedLayout = includedLayout;
    this.ivLogo = ivLogo;
    this.llTeacherType = llTeacherType;
    this.llWeixinEmpower = llWeixinEmpower;
    this.rlAuthenticationInfo = rlAuthenticationInfo;
    this.rlHead = rlHead;
    this.tvTeacherType = tvTeacherType;
    this.tvWeixinBindStatus = tvWeixinBindStatus;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree; with a null root nothing is attached.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the inflated tree stands alone and the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind match the existing hierarchy against activity_my_info before the
    // result is cast to this type.
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
