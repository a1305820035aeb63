/*
 * Binds tv_publish from the activity's view tree, by default the window's decor view, into
 * PublicBaseActivity.tvPublish. unbind clears that field once. A second unbind throws
 * IllegalStateException because target has already been nulled.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class PublicBaseActivity_ViewBinding implements Unbinder {
  private PublicBaseActivity target;

  @UiThread
  public PublicBaseActivity_ViewBinding(PublicBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicBaseActivity_ViewBinding(PublicBaseActivity target, View source) {
    this.target = target;

    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublish = null;
  }
}
