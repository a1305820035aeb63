/*
 * Concrete binding for activity_student_into_classes. It walks the inflated tree once and stores
 * each view in a slot of an 18-entry array, then hands the typed views to the parent constructor.
 * Views listed in sViewsWithIds land at their mapped index, while the root RelativeLayout and one
 * inner LinearLayout take slots 0 and 1. There are no variables or observed fields, so the dirty
 * flag only records whether a rebind pass is still pending, and that pass changes no view.
 */
package com.garlanix.tg.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public class ActivityStudentIntoClassesBindingImpl extends ActivityStudentIntoClassesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 2 through 17. Slots 0 and 1 are held by the two views tracked by
   * tag, so each id here needs its own index below 18.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so a new binding reports pending bindings until the first
   * executeBindings pass clears it. Later changes happen under the instance lock.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  static {
    sViewsWithIds.put(R.id.layout_empty, 2);
    sViewsWithIds.put(R.id.fl, 3);
    sViewsWithIds.put(R.id.ll_create, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.txt_toolbar_title, 6);
    sViewsWithIds.put(R.id.iv_search, 7);
    sViewsWithIds.put(R.id.tv_hint, 8);
    sViewsWithIds.put(R.id.loadingLayout, 9);
    sViewsWithIds.put(R.id.tab_layout, 10);
    sViewsWithIds.put(R.id.viewpager, 11);
    sViewsWithIds.put(R.id.line, 12);
    sViewsWithIds.put(R.id.ll_bottom, 13);
    sViewsWithIds.put(R.id.ll_select_count, 14);
    sViewsWithIds.put(R.id.tv_select_count, 15);
    sViewsWithIds.put(R.id.iv_arrow_down, 16);
    sViewsWithIds.put(R.id.tv_next, 17);
  }

  public ActivityStudentIntoClassesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the length of the array that mapBindings fills, indexes 0 to 17. An id mapped to a
    // higher index would need this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because there are no variables whose values would be written into
      // the views.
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
      // A single set bit is enough to make hasPendingBindings return true until requestRebind
      // leads to the next executeBindings.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private ActivityStudentIntoClassesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast by index, not by parameter order. For example, fl comes from slot 3, which
    // sViewsWithIds assigns to R.id.fl. If the layout changes a view's class, the matching cast
    // throws ClassCastException.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[3], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[7], (android.view.View) bindings[2], (android.view.View) bindings[12], (android.widget.RelativeLayout) bindings[13], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[14], (com.garlanix.tg.teacher.http.loading.LoadingLayout) bindings[9], (com.flyco.tablayout.SlidingTabLayout) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[6], (androidx.viewpager.widget.ViewPager) bindings[11]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that marked this view for mapBindings, leaving the view's tag empty.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so the library can find the binding again from that
    // view.
    setRootTag(root);
    invalidateAll();
  }

}
