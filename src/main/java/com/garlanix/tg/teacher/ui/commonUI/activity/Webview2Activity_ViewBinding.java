/*
 * Assigns the activity's three bound fields by looking their ids up in a root view, and sets them
 * back to null on unbind.
 */
package com.garlanix.tg.teacher.ui.commonUI.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.garlanix.tg.teacher.R;

public class Webview2Activity_ViewBinding implements Unbinder {
  private Webview2Activity target;

  @UiThread
  public Webview2Activity_ViewBinding(Webview2Activity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Webview2Activity_ViewBinding(Webview2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridge_web_views, "field 'bridgeWebView'", BridgeWebView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'frameLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Webview2Activity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.frameLayout = null;
    target.mToolbar = null;
  }
}
