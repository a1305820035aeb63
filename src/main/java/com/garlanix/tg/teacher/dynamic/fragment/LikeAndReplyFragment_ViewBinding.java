/*
 * Connects the fragment's toolbar to its view tree and releases it again: the constructor looks
 * the view up under source and stores it in the fragment, and unbind clears both the stored target
 * and that field so the view is no longer referenced from here.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class LikeAndReplyFragment_ViewBinding implements Unbinder {
  private LikeAndReplyFragment target;

  @UiThread
  public LikeAndReplyFragment_ViewBinding(LikeAndReplyFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAndReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
