/*
 * Connects StartLiveFragment to its layout. It fills the toolbar, title, room id, room password,
 * invite button and web URL fields. It also routes clicks on the invite button and on the copy
 * view to the fragment's OnClick. DebouncingOnClickListener drops repeated clicks that come in
 * quick succession. Unbind nulls the fields and removes both listeners.
 */
package com.garlanix.tg.teacher.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class StartLiveFragment_ViewBinding implements Unbinder {
  private StartLiveFragment target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View btnInviteView;

  private View tvWebCopyView;

  @UiThread
  public StartLiveFragment_ViewBinding(final StartLiveFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvRoomPassword = Utils.findRequiredViewAsType(source, R.id.tv_room_password, "field 'tvRoomPassword'", TextView.class);
    // Looked up once as a plain View, because it serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'OnClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    btnInviteView = view;
    // The listener holds the final target, so it keeps the fragment reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvWebUrl = Utils.findRequiredViewAsType(source, R.id.tv_web_url, "field 'tvWebUrl'", TextView.class);
    // The copy view has no field; it only forwards clicks, so its reference lives in
    // tvWebCopyView.
    view = Utils.findRequiredView(source, R.id.tv_web_copy, "method 'OnClick'");
    tvWebCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtToolbarTitle = null;
    target.tvRoomId = null;
    target.tvRoomPassword = null;
    target.btnInvite = null;
    target.tvWebUrl = null;

    // Removing the listeners releases their hold on the fragment even if the views outlive it.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;

    tvWebCopyView.setOnClickListener(null);
    tvWebCopyView = null;
  }
}
