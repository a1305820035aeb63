/*
 * Binds the toolbar and loading layout of VisibleStudentsFragment from an inflated layout, and
 * clears both fields on unbind, which throws if it is called a second time.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public class VisibleStudentsFragment_ViewBinding implements Unbinder {
  private VisibleStudentsFragment target;

  @UiThread
  public VisibleStudentsFragment_ViewBinding(VisibleStudentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must provide both views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisibleStudentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.loadingLayout = null;
  }
}
