/*
 * Builds the ActivityStudentOutTempClassBinding for an inflated activity_student_out_temp_class
 * tree. mapBindings fills an 8-slot array: slot 0 holds the root LinearLayout, and slots 1 to 7
 * hold the views whose ids are registered in sViewsWithIds. The private constructor casts those
 * slots and passes them up. With no variables to apply, executeBindings only clears the pending
 * flag set by invalidateAll.
 */
package com.garlanix.tg.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public class ActivityStudentOutTempClassBindingImpl extends ActivityStudentOutTempClassBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each registered id gets its own slot from 1 to 7, because slot 0 belongs to the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Every bit is set at creation, so hasPendingBindings is true before the first binding pass
   * runs.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.et_content, 2);
    sViewsWithIds.put(R.id.rv_out_of_class, 3);
    sViewsWithIds.put(R.id.tv_null, 4);
    sViewsWithIds.put(R.id.ll_bottom, 5);
    sViewsWithIds.put(R.id.tv_select_count, 6);
    sViewsWithIds.put(R.id.tv_remove_off_shift, 7);
  }

  public ActivityStudentOutTempClassBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array length: slot 0 plus the ids mapped to 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private ActivityStudentOutTempClassBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // etContent is the first parameter but is read from slot 2, the index that R.id.et_content
    // gets above. Each cast throws ClassCastException if the layout puts a different widget class
    // under that id.
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after setRootTag, so the binding is stored on the root before the rebind request is
    // made.
    invalidateAll();
  }

}
