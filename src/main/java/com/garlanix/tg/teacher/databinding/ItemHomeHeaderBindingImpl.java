/*
 * Concrete binding for item_home_header. It finds the views with ids in one walk of the view tree,
 * passes them to ItemHomeHeaderBinding, and keeps a dirty-flag long that the data binding
 * framework reads to tell whether a rebind is pending. The layout has no variables or observed
 * fields, so setVariable, onFieldChange and executeBindings touch no views, and executeBindings
 * only clears the flags. Construction runs mapBindings first, then the super constructor, tags the
 * root and finally calls invalidateAll.
 */
package com.garlanix.tg.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public class ItemHomeHeaderBindingImpl extends ItemHomeHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so slots
    // run 1 to 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_empty, 1);
    sViewsWithIds.put(R.id.iv_qr_code, 2);
    sViewsWithIds.put(R.id.ll_action_todo, 3);
    sViewsWithIds.put(R.id.ll_message_now, 4);
    sViewsWithIds.put(R.id.ll_supervision, 5);
    sViewsWithIds.put(R.id.ll_todo, 6);
    sViewsWithIds.put(R.id.rl_punch_card, 7);
    sViewsWithIds.put(R.id.rl_punch_card2, 8);
    sViewsWithIds.put(R.id.rv_today_course, 9);
    sViewsWithIds.put(R.id.tv_action_todo_tip, 10);
    sViewsWithIds.put(R.id.tv_all_todo, 11);
    sViewsWithIds.put(R.id.tv_await_cur, 12);
    sViewsWithIds.put(R.id.tv_cur_num, 13);
    sViewsWithIds.put(R.id.tv_cur_todo_num, 14);
    sViewsWithIds.put(R.id.tv_time, 15);
    sViewsWithIds.put(R.id.tv_todo_tip, 16);
  }
  @NonNull
  private final android.view.ViewGroup mboundView0;

  public ItemHomeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills an array of 17 entries: the root in slot 0 plus the
    // sixteen slots listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ItemHomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // Slot 0 is the layout's root ViewGroup.
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // Clears the tag the root carried for view mapping. setRootTag then tags root with this
    // binding, so a later bind on the same view finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, bit 0x1 is the only flag and stands for the whole layout.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a rebind was requested but executeBindings has not yet run.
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
    // No observable is registered (the local field count is 0), so no field change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is reset under the same lock that invalidateAll and hasPendingBindings use, so a
      // pending check never sees a half-done update.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, marking everything dirty. The constructor's invalidateAll replaces this
   * with 0x1L, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
