/*
 * Binding for activity_scan_code. It holds the include view, the switchFlash image and a ZXingView
 * from the bingoogolapple QR code library, and it provides inflate and bind factories for that
 * layout. Shorter overloads pass DataBindingUtil's default component to the deprecated ones, which
 * call into ViewDataBinding.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garlanix.tg.teacher.R;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {
  /**
   * Typed as plain View rather than as a nested binding, so the children of the included layout
   * are reached through the view itself.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView switchFlash;

  /**
   * Nothing in this class starts or stops the scanner; that is left to the code that holds the
   * binding.
   */
  @NonNull
  public final ZXingView zxingview;

  /**
   * Views must arrive in this order: include, switchFlash, zxingview.
   */
  protected ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, ImageView switchFlash, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.switchFlash = switchFlash;
    this.zxingview = zxingview;
  }

  /**
   * The view must be the root of an inflated activity_scan_code layout.
   */
  public static ActivityScanCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast relies on the view having come from activity_scan_code.
    return (ActivityScanCodeBinding) bind(_bindingComponent, view, R.layout.activity_scan_code);
  }

  @Deprecated
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityScanCodeBinding) inflateInternal(inflater, R.layout.activity_scan_code, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the root stays detached until it is added somewhere.
    return (ActivityScanCodeBinding) inflateInternal(inflater, R.layout.activity_scan_code, null, false, _bindingComponent);
  }
}
