/*
 * Concrete binding for activity_shooting. It finds the root RelativeLayout and eight id-bearing
 * views in one pass and passes them to the abstract parent. A static table gives each view id a
 * slot in the bindings array, and the constructor casts each slot to its type. The layout has no
 * variables or observed fields, so invalidateAll, requestRebind and executeBindings only set and
 * clear a dirty flag.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.teacher.R;

public class ActivityShootingBindingImpl extends ActivityShootingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root. Eight ids plus the root give the array size
        // of 9 used below.
        sViewsWithIds.put(R.id.previewLayout, 1);
        sViewsWithIds.put(R.id.buttonLine, 2);
        sViewsWithIds.put(R.id.takePicture, 3);
        sViewsWithIds.put(R.id.startRecord, 4);
        sViewsWithIds.put(R.id.switchCamera, 5);
        sViewsWithIds.put(R.id.flashAuto, 6);
        sViewsWithIds.put(R.id.flashOn, 7);
        sViewsWithIds.put(R.id.flashOff, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShootingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array by looking up each view's id. For example,
        // R.id.takePicture maps to slot 3, which becomes the takePicture field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShootingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. The argument order follows the parent constructor, not the slots:
        // buttonLine is bindings[2], and flashAuto is bindings[6].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (com.garlanix.tg.teacher.cameraExtent.view.PreviewLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        // Slot 0 is the root. Its tag is cleared, and setRootTag then records this binding on the
        // root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
