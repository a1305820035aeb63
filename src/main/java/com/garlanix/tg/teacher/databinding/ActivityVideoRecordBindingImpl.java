/*
 * Concrete binding for the activity_video_record layout: it walks the inflated hierarchy once,
 * matches view ids to array slots and passes the found views to ActivityVideoRecordBinding. The
 * rebind cycle then runs through invalidateAll, requestRebind and executeBindings, but writes
 * nothing to the views. It only sets and clears a dirty flag, and every method reads or writes
 * that flag while holding this object's lock.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.R;

public class ActivityVideoRecordBindingImpl extends ActivityVideoRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.focus_indicator, 2);
        sViewsWithIds.put(R.id.fl, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.ll_duration, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.iv_swith_flash, 7);
        sViewsWithIds.put(R.id.iv_front_back, 8);
        sViewsWithIds.put(R.id.cl_take, 9);
        sViewsWithIds.put(R.id.iv_capture_frame, 10);
        sViewsWithIds.put(R.id.iv_record, 11);
        sViewsWithIds.put(R.id.iv_pic_filter, 12);
        sViewsWithIds.put(R.id.ll_radio_group, 13);
        sViewsWithIds.put(R.id.tv_radio_1, 14);
        sViewsWithIds.put(R.id.view_round_1, 15);
        sViewsWithIds.put(R.id.tv_radio_2, 16);
        sViewsWithIds.put(R.id.view_round_2, 17);
        sViewsWithIds.put(R.id.mIvTake, 18);
        sViewsWithIds.put(R.id.ll_repeat_or_use, 19);
        sViewsWithIds.put(R.id.tv_repeat_take, 20);
        sViewsWithIds.put(R.id.tv_use, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills the array before the private constructor runs, so every slot is ready when
     * the views are cast. sIncludes is null, so no included layouts are mapped.
     */
    public ActivityVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match both the slot given to that id in the static block and the parameter
     * order of the superclass constructor. For example, cl_take is slot 9 and goes first, as
     * clTake. A mismatch throws ClassCastException or leaves a field holding the wrong view. The 0
     * means no observable fields are tracked.
     */
    private ActivityVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (com.garlanix.tg.teacher.ui.video.view.FocusIndicator) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.garlanix.tg.teacher.cameraExtent.view.PreviewLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view. setRootTag then records this binding on root, so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones. This call
        // replaces that value with 0x1 and asks for the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind schedules executeBindings instead of
        // running the binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since mDirtyFlags is
            // never zero before then.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
