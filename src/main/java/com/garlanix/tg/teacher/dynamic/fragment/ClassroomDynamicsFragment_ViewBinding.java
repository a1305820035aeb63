/*
 * Binds a ClassroomDynamicsFragment's loading layout from its root view on creation and clears
 * that reference again on unbind.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public class ClassroomDynamicsFragment_ViewBinding implements Unbinder {
    private ClassroomDynamicsFragment target;

    @UiThread
    public ClassroomDynamicsFragment_ViewBinding(ClassroomDynamicsFragment target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout,
            "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassroomDynamicsFragment target = this.target;
        // Clearing target before the field makes unbind one-shot: a second call finds null and
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
    }
}
