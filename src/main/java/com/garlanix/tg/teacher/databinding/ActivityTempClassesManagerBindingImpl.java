/*
 * Concrete binding for activity_temp_classes_manager. Its public constructor lets mapBindings walk
 * the tree into a 9-slot array, with the root LinearLayout in slot 0 and the eight id-registered
 * views in slots 1 to 8. The private constructor casts those slots into the parent's typed fields,
 * tags the root with this binding and marks it dirty. There are no variables or observed fields,
 * so a rebind pass only clears mDirtyFlags.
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

public class ActivityTempClassesManagerBindingImpl extends ActivityTempClassesManagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to its own slot. For example, R.id.include at 1 is read back as the include
   * field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits are set at creation. After that, executeBindings sets it to 0 and invalidateAll sets
   * it to 1, both under the instance lock.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.loadingLayout, 2);
    sViewsWithIds.put(R.id.ll_school, 3);
    sViewsWithIds.put(R.id.tv_school_name, 4);
    sViewsWithIds.put(R.id.iv_exchange, 5);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.ll_crate, 8);
  }

  public ActivityTempClassesManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array size: slot 0 for the root plus the eight ids mapped to 1 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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

  private ActivityTempClassesManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters follow field order while slots follow layout order. For example, llCrate is the
    // third argument but reads slot 8. A widget class change in the layout makes its cast throw
    // ClassCastException.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[3], (com.garlanix.tg.teacher.http.loading.LoadingLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6], (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked the root for mapBindings, just before setRootTag stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
