/*
 * Binds MessageFragment's annotated fields to views found under a given root view and wires three
 * click targets to onViewClicked through debouncing listeners. The constructor does every lookup
 * at once. unbind sets every field to null and detaches each listener, and it can run only once.
 * References to the clickable views are kept so that unbind can remove their listeners.
 */
package com.garlanix.tg.teacher.im.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * The three click target views are kept only so unbind can detach their listeners.
   */
  private View tvBtnRetryLoginView;

  private View tvBtnServiceView;

  private View llNetworkStatusView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the description string names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_retry_login, "field 'tvBtnRetryLogin' and method 'onViewClicked'");
    target.tvBtnRetryLogin = Utils.castView(view, R.id.tv_btn_retry_login, "field 'tvBtnRetryLogin'", TextView.class);
    tvBtnRetryLoginView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginStatus = Utils.findRequiredViewAsType(source, R.id.ll_login_status, "field 'llLoginStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_service, "field 'tvBtnService' and method 'onViewClicked'");
    target.tvBtnService = Utils.castView(view, R.id.tv_btn_service, "field 'tvBtnService'", TextView.class);
    tvBtnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImStopStatus = Utils.findRequiredViewAsType(source, R.id.ll_im_stop_status, "field 'llImStopStatus'", LinearLayout.class);
    target.llSettingNetwork = Utils.findRequiredViewAsType(source, R.id.ll_setting_network, "field 'llSettingNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_network_status, "field 'llNetworkStatus' and method 'onViewClicked'");
    target.llNetworkStatus = Utils.castView(view, R.id.ll_network_status, "field 'llNetworkStatus'", LinearLayout.class);
    llNetworkStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flImStatus = Utils.findRequiredViewAsType(source, R.id.fl_header_status_container, "field 'flImStatus'", FrameLayout.class);
    target.sessionPanel = Utils.findRequiredViewAsType(source, R.id.session_panel, "field 'sessionPanel'", SessionPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Because target is cleared below, a second call to unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBtnRetryLogin = null;
    target.llLoginStatus = null;
    target.tvBtnService = null;
    target.llImStopStatus = null;
    target.llSettingNetwork = null;
    target.llNetworkStatus = null;
    target.flImStatus = null;
    target.sessionPanel = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through these
    // anonymous classes.
    tvBtnRetryLoginView.setOnClickListener(null);
    tvBtnRetryLoginView = null;
    tvBtnServiceView.setOnClickListener(null);
    tvBtnServiceView = null;
    llNetworkStatusView.setOnClickListener(null);
    llNetworkStatusView = null;
  }
}
