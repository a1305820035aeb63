/*
 * Gives typed access to the views of the activity_video_record layout and provides the static
 * factories that produce that access. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal to inflate a new hierarchy, or ViewDataBinding.bind for one
 * already inflated, always with this layout's id. The library's result is cast to this abstract
 * type, so the object returned is a subclass that found the views and passed them into the
 * protected constructor.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.cameraExtent.view.PreviewLayout;
import com.garlanix.tg.teacher.ui.video.view.FocusIndicator;

/**
 * All 21 view fields are final and assigned once in the constructor, so the references stay fixed
 * for the life of the binding and need no lookup afterwards.
 */
public abstract class ActivityVideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTake;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCaptureFrame;

  @NonNull
  public final ImageView ivFrontBack;

  @NonNull
  public final ImageView ivPicFilter;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSwithFlash;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llRadioGroup;

  @NonNull
  public final LinearLayout llRepeatOrUse;

  @NonNull
  public final ImageView mIvTake;

  @NonNull
  public final PreviewLayout preview;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRadio1;

  @NonNull
  public final TextView tvRadio2;

  @NonNull
  public final TextView tvRepeatTake;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final View viewRound1;

  @NonNull
  public final View viewRound2;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sizes its tracking of observable
   * fields. A subclass must supply the views in exactly this parameter order, because several
   * neighbours share a type, e.g. the six ImageViews, and swapping two of them would compile but
   * leave the fields pointing at the wrong views.
   */
  protected ActivityVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTake, FrameLayout fl, FocusIndicator focusIndicator, ImageView ivBack,
      ImageView ivCaptureFrame, ImageView ivFrontBack, ImageView ivPicFilter, ImageView ivRecord,
      ImageView ivSwithFlash, LinearLayout llDuration, LinearLayout llRadioGroup,
      LinearLayout llRepeatOrUse, ImageView mIvTake, PreviewLayout preview, TextView tvDuration,
      TextView tvRadio1, TextView tvRadio2, TextView tvRepeatTake, TextView tvUse, View viewRound1,
      View viewRound2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTake = clTake;
    this.fl = fl;
    this.focusIndicator = focusIndicator;
    this.ivBack = ivBack;
    this.ivCaptureFrame = ivCaptureFrame;
    this.ivFrontBack = ivFrontBack;
    this.ivPicFilter = ivPicFilter;
    this.ivRecord = ivRecord;
    this.ivSwithFlash = ivSwithFlash;
    this.llDuration = llDuration;
    this.llRadioGroup = llRadioGroup;
    this.llRepeatOrUse = llRepeatOrUse;
    this.mIvTake = mIvTake;
    this.preview = preview;
    this.tvDuration = tvDuration;
    this.tvRadio1 = tvRadio1;
    this.tvRadio2 = tvRadio2;
    this.tvRepeatTake = tvRepeatTake;
    this.tvUse = tvUse;
    this.viewRound1 = viewRound1;
    this.viewRound2 = viewRound2;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes its component from DataBindingUtil.getDefaultComponent() and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated hierarchy detached, so the caller
    // must place the returned binding's root into a window or container itself.
    return (ActivityVideoRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_record, null, false, component);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated view is added to root. With a null
    // root the flag has no effect, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is still used to create the layout parameters of
    // the inflated view, but the view is not added to it.
    return (ActivityVideoRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_record, root, attachToRoot, component);
  }

  public static ActivityVideoRecordBinding bind(@NonNull View view) {
    // Meant for a hierarchy inflated some other way, such as through setContentView. Only the
    // default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout; ViewDataBinding.bind resolves
    // the binding class from the layout id.
    return (ActivityVideoRecordBinding)bind(component, view, R.layout.activity_video_record);
  }
}
