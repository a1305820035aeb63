/*
 * Adapts BrowerX5Activity.applyComponentResponse into a Kotlin one-argument function, so the
 * activity method can be passed wherever a Function1 is expected.
 */
package com.garlanix.tg.teacher.face.webview;

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;

import kotlin.jvm.functions.Function1;

public final class ComponentResponseApplier implements Function1 {
    public final BrowerX5Activity activity;

    public ComponentResponseApplier(BrowerX5Activity browerX5Activity) {
        this.activity = browerX5Activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast is unchecked, so an argument that is not a ComponentResponseBean throws
        // ClassCastException.
        this.activity.applyComponentResponse((ComponentResponseBean) obj);
        return null;
    }
}
