/*
 * Binds the settings activity layout by mapping fourteen slots from its view tree and handing
 * slots 1 to 13 to ActivitySetBinding. Slots 1 and 2 are ImageViews, slot 3 a LinearLayout, slot 4
 * a RelativeLayout, and slots 5 to 13 TextViews. The binding observes nothing and binds no
 * variables. Its state is one dirty flag, set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.garlanix.tg.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public class ActivitySetBindingImpl extends ActivitySetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout has no included sub-layout bound as its own binding.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots follow the ids in alphabetical order, from img_back in slot 1 to tv_user_agreement
    // in slot 13.
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.img_tab_bar, 2);
    sViewsWithIds.put(R.id.ll_icp, 3);
    sViewsWithIds.put(R.id.rel_change_url, 4);
    sViewsWithIds.put(R.id.tv_address, 5);
    sViewsWithIds.put(R.id.tv_cancel_account, 6);
    sViewsWithIds.put(R.id.tv_child_privacy_policy, 7);
    // Example: tv_log_out is slot 8, so bindings[8] becomes the eighth view argument to the parent
    // constructor.
    sViewsWithIds.put(R.id.tv_log_out, 8);
    sViewsWithIds.put(R.id.tv_memory, 9);
    sViewsWithIds.put(R.id.tv_privacy_policy, 10);
    sViewsWithIds.put(R.id.tv_privacy_setting, 11);
    sViewsWithIds.put(R.id.tv_service_address, 12);
    sViewsWithIds.put(R.id.tv_user_agreement, 13);
  }
  @NonNull
  private final android.view.ViewGroup mboundView0;

  public ActivitySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the root plus the thirteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields are declared here, so the binding never reacts to data changes.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // The root's tag is cleared before setRootTag puts this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requested last, once every field is assigned, so the scheduled rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 alone marks the pending full rebind.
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
    // Returns true for any id without storing it; no view depends on a variable.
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
      // Resetting the flag completes the rebind, as no view value is computed.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set until the constructor's invalidateAll sets the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
