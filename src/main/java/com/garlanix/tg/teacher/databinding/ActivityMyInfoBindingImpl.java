/*
 * Fills ActivityMyInfoBinding's view fields and keeps the binding in step with the included
 * toolbar binding. Construction maps the view tree into an 11-slot array and hands slots 1 to 10
 * to the parent constructor. It then registers the toolbar binding as a child and requests a first
 * rebind. No variables are bound, so a rebind clears the dirty flags and then runs the toolbar
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * the toolbar binding as well.
 */
package com.garlanix.tg.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.BR;
import com.garlanix.tg.teacher.R;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Inside slot 0, the root, the toolbar include is stored as a binding in slot 3, which is why
    // slot 3 has no entry in the id table below.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar_title"}, new int[] {3}, new int[] {R.layout.layout_toolbar_title});
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are slots in the array from mapBindings; slots 1, 2 and 4 to 10
    // line up with the casts in the private constructor.
    sViewsWithIds.put(R.id.ed_phone, 1);
    sViewsWithIds.put(R.id.ed_teacher_name, 2);
    sViewsWithIds.put(R.id.iv_logo, 4);
    sViewsWithIds.put(R.id.ll_teacher_type, 5);
    sViewsWithIds.put(R.id.ll_weixin_empower, 6);
    sViewsWithIds.put(R.id.rl_authentication_info, 7);
    sViewsWithIds.put(R.id.rl_head, 8);
    sViewsWithIds.put(R.id.tv_teacher_type, 9);
    sViewsWithIds.put(R.id.tv_weixin_bind_status, 10);
  }
  @NonNull
  private final android.view.ViewGroup mboundView0;

  public ActivityMyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root, the toolbar binding and nine views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 matches the single case, field 0 for the toolbar binding, that
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (com.garlanix.tg.teacher.databinding.LayoutToolbarTitleBinding) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Makes this binding the container of the toolbar binding, so rebind requests from the toolbar
    // are routed through this one.
    setContainedBinding(this.includedLayout);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // The root's tag has already been read by mapBindings; it is cleared before setRootTag stores
    // this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation, while bit 0x1 is left for changes to the toolbar
      // binding reported through onChangeIncludedLayout.
      mDirtyFlags = 0x2L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flags, so work pending only in the toolbar binding is still
    // reported.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and returns true without storing anything; executeBindings reads no variable,
    // so a stored value would change nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeIncludedLayout((LayoutToolbarTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedLayout(LayoutToolbarTitleBinding IncludedLayout, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a single-property change
    // returns false and leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before any work, so a change that arrives during the
      // rebind sets them again and stays pending.
      mDirtyFlags = 0;
    }
    // Runs the toolbar binding's pending bindings now, as part of this rebind.
    executeBindingsOn(includedLayout);
  }

  /**
   * All bits start set; the constructor's invalidateAll call narrows the value to 0x2, and zero
   * means nothing is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
