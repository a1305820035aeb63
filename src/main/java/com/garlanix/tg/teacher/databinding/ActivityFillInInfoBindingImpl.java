package com.garlanix.tg.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public class ActivityFillInInfoBindingImpl extends ActivityFillInInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are listed alphabetically, and slots 1 to 11 follow that order. The constructor's casts
    // must line up with them; for example, slot 9 (tv_save) is cast to AppCompatTextView and slot
    // 10 to TextView.
    sViewsWithIds.put(R.id.et_school_number, 1);
    sViewsWithIds.put(R.id.et_teacher_identity, 2);
    sViewsWithIds.put(R.id.et_teacher_name, 3);
    sViewsWithIds.put(R.id.layout, 4);
    sViewsWithIds.put(R.id.tv_fill_hint, 5);
    sViewsWithIds.put(R.id.tv_grade_classes, 6);
    sViewsWithIds.put(R.id.tv_into_experience, 7);
    sViewsWithIds.put(R.id.tv_online_customer, 8);
    sViewsWithIds.put(R.id.tv_save, 9);
    sViewsWithIds.put(R.id.tv_user_private, 10);
    sViewsWithIds.put(R.id.tv_user_protocol, 11);
  }
  @NonNull
  private final android.view.ViewGroup mboundView0;

  public ActivityFillInInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the eleven ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityFillInInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones and is assigned right after super() returns, before the constructor body.
   * The later invalidateAll call therefore still sees it and overwrites it with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
