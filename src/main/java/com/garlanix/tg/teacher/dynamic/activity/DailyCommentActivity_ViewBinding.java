/*
 * Connects DailyCommentActivity's layout views to its fields and sends clicks on six of them to
 * the activity's single onViewClicked handler. The one-argument constructor searches the window's
 * decor view, so it must run after the activity's content view is set, or a required lookup fails.
 * The binder keeps the activity and each clickable view in fields. Later, unbind uses them to null
 * the activity's view fields and detach every click listener. unbind may be called only once; a
 * second call throws.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class DailyCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DailyCommentActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so that unbind can remove their
   * listeners after those fields are nulled.
   */
  private View tvConfirmView;

  private View ivYouView;

  private View ivLiangView;

  private View ivYiView;

  private View ivChooseView;

  private View ivNoChooseView;

  @UiThread
  public DailyCommentActivity_ViewBinding(DailyCommentActivity target) {
    // Uses the whole window hierarchy as the search root, so any view id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyCommentActivity_ViewBinding(final DailyCommentActivity target, View source) {
    this.target = target;

    // Each findRequired lookup throws an exception naming the quoted field when the id is absent
    // from the source tree, rather than leaving the field null.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // All six listeners forward to the same method, so onViewClicked must tell the views apart by
    // the clicked view's id. The debouncing listener swallows rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.tvYouNum = Utils.findRequiredViewAsType(source, R.id.tv_you_num, "field 'tvYouNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_you, "field 'ivYou' and method 'onViewClicked'");
    target.ivYou = Utils.castView(view, R.id.iv_you, "field 'ivYou'", ImageView.class);
    ivYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYou = Utils.findRequiredViewAsType(source, R.id.ll_you, "field 'llYou'", LinearLayout.class);
    target.tvLangNum = Utils.findRequiredViewAsType(source, R.id.tv_lang_num, "field 'tvLangNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_liang, "field 'ivLiang' and method 'onViewClicked'");
    target.ivLiang = Utils.castView(view, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    ivLiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiang = Utils.findRequiredViewAsType(source, R.id.ll_liang, "field 'llLiang'", LinearLayout.class);
    target.tvYiNum = Utils.findRequiredViewAsType(source, R.id.tv_yi_num, "field 'tvYiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yi, "field 'ivYi' and method 'onViewClicked'");
    target.ivYi = Utils.castView(view, R.id.iv_yi, "field 'ivYi'", ImageView.class);
    ivYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYi = Utils.findRequiredViewAsType(source, R.id.ll_yi, "field 'llYi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_choose, "field 'ivNoChoose' and method 'onViewClicked'");
    target.ivNoChoose = Utils.castView(view, R.id.iv_no_choose, "field 'ivNoChoose'", ImageView.class);
    ivNoChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flImage and rvList are bound as fields only, with no click handling.
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be nulled before the clearing work, so a repeated
    // call hits the null check and throws.
    DailyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once the views are no
    // longer used.
    target.txtToolbarTitle = null;
    target.tvConfirm = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.tvYouNum = null;
    target.ivYou = null;
    target.llYou = null;
    target.tvLangNum = null;
    target.ivLiang = null;
    target.llLiang = null;
    target.tvYiNum = null;
    target.ivYi = null;
    target.llYi = null;
    target.ivChoose = null;
    target.ivNoChoose = null;
    target.flImage = null;
    target.rvList = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // anonymous listener captures the target.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivYouView.setOnClickListener(null);
    ivYouView = null;
    ivLiangView.setOnClickListener(null);
    ivLiangView = null;
    ivYiView.setOnClickListener(null);
    ivYiView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    ivNoChooseView.setOnClickListener(null);
    ivNoChooseView = null;
  }
}
