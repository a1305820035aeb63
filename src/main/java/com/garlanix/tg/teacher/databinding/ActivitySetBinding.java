/*
 * Gives typed, final access to the thirteen id-bearing views of activity_set: two images, an llIcp
 * row, a relChangeUrl row and nine TextViews. It also provides factories that inflate or bind that
 * layout. Overloads without a component use DataBindingUtil's default and forward to the
 * deprecated versions, which do the inflation or binding through ViewDataBinding. The fields are
 * assigned only in the protected constructor, so they are fixed for the life of the binding.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTabBar;

  @NonNull
  public final LinearLayout llIcp;

  /**
   * Typed as RelativeLayout, so a layout change to another container type would break the
   * subclass's cast.
   */
  @NonNull
  public final RelativeLayout relChangeUrl;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvChildPrivacyPolicy;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacySetting;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Nine of the thirteen views are TextViews, and they are passed in alphabetical order by field
   * name. A subclass that swaps two of them, for example tvLogOut and tvMemory, compiles but shows
   * text in the wrong place.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgTabBar, LinearLayout llIcp, RelativeLayout relChangeUrl,
      TextView tvAddress, TextView tvCancelAccount, TextView tvChildPrivacyPolicy,
      TextView tvLogOut, TextView tvMemory, TextView tvPrivacyPolicy, TextView tvPrivacySetting,
      TextView tvServiceAddress, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgTabBar = imgTabBar;
    this.llIcp = llIcp;
    this.relChangeUrl = relChangeUrl;
    this.tvAddress = tvAddress;
    this.tvCancelAccount = tvCancelAccount;
    this.tvChildPrivacyPolicy = tvChildPrivacyPolicy;
    this.tvLogOut = tvLogOut;
    this.tvMemory = tvMemory;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacySetting = tvPrivacySetting;
    this.tvServiceAddress = tvServiceAddress;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * The view must be the root of an inflated activity_set layout.
   */
  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with it true, the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the view having come from activity_set.
    return (ActivitySetBinding) bind(_bindingComponent, view, R.layout.activity_set);
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivitySetBinding) inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false leave the inflated root detached.
    return (ActivitySetBinding) inflateInternal(inflater, R.layout.activity_set, null, false, _bindingComponent);
  }
}
