/*
 * Binds the layout shown after information is submitted by mapping six slots from its view tree.
 * Slot 1 is a plain View and slots 2 to 5 are TextViews, passed to
 * ActivitySubmitInfoSuccessBinding in that order. Without variables or observed fields, the only
 * state is a dirty flag: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.garlanix.tg.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public class ActivitySubmitInfoSuccessBindingImpl extends ActivitySubmitInfoSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layout is bound as a nested binding, so sIncludes stays null.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id layout is mapped to slot 1 and typed only as View in the constructor.
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.tv_into_experience, 2);
    sViewsWithIds.put(R.id.tv_login_out, 3);
    sViewsWithIds.put(R.id.tv_online_customer, 4);
    sViewsWithIds.put(R.id.tv_school_name, 5);
  }
  @NonNull
  private final android.view.ViewGroup mboundView0;

  public ActivitySubmitInfoSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root slot plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySubmitInfoSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange never has a change to accept.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // The tag is cleared after mapping so that setRootTag can attach this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set to 1 so the rebind scheduled by requestRebind is still reported as pending.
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
    // Every id is accepted and reported as set, yet nothing is kept, because no view reads a
    // variable.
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
      // The rebind consists only of clearing the flag.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set; invalidateAll in the constructor brings the value down to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
