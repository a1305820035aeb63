/*
 * Binding for activity_shooting. It exposes a PreviewLayout, the buttonLine container and six
 * Buttons as final fields, with inflate and bind factories for that layout. Shorter overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones, which work
 * through ViewDataBinding. ActivityShootingBindingImpl resolves the views and passes them to the
 * protected constructor.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.cameraExtent.view.PreviewLayout;

public abstract class ActivityShootingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLine;

  /**
   * flashAuto, flashOn and flashOff are three separate Buttons; this class does not link their
   * states.
   */
  @NonNull
  public final Button flashAuto;

  @NonNull
  public final Button flashOff;

  @NonNull
  public final Button flashOn;

  @NonNull
  public final PreviewLayout previewLayout;

  @NonNull
  public final Button startRecord;

  @NonNull
  public final Button switchCamera;

  @NonNull
  public final Button takePicture;

  /**
   * Six parameters are Buttons in alphabetical order, so a subclass that passes them out of order
   * compiles but attaches handlers to the wrong button.
   */
  protected ActivityShootingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLine, Button flashAuto, Button flashOff, Button flashOn,
      PreviewLayout previewLayout, Button startRecord, Button switchCamera, Button takePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLine = buttonLine;
    this.flashAuto = flashAuto;
    this.flashOff = flashOff;
    this.flashOn = flashOn;
    this.previewLayout = previewLayout;
    this.startRecord = startRecord;
    this.switchCamera = switchCamera;
    this.takePicture = takePicture;
  }

  /**
   * The view must be the root of an inflated activity_shooting layout.
   */
  public static ActivityShootingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShootingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast relies on the view having come from activity_shooting.
    return (ActivityShootingBinding) bind(_bindingComponent, view, R.layout.activity_shooting);
  }

  @Deprecated
  @NonNull
  public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityShootingBinding) inflateInternal(inflater, R.layout.activity_shooting, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false leave the root detached.
    return (ActivityShootingBinding) inflateInternal(inflater, R.layout.activity_shooting, null, false, _bindingComponent);
  }
}
