/*
 * Binds CardReplacementApplicationActivity's layout views to its fields and sends clicks on the
 * back, confirm and time views to its onViewClicked, which switches on the view id. The three
 * clickable views are also kept here so unbind can detach their listeners after clearing the
 * activity's fields. unbind may run only once.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class CardReplacementApplicationActivity_ViewBinding implements Unbinder {
  private CardReplacementApplicationActivity target;

  private View imgBackView;

  private View tvConfirmView;

  private View tvCardReplacementTimeView;

  @UiThread
  public CardReplacementApplicationActivity_ViewBinding(CardReplacementApplicationActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardReplacementApplicationActivity_ViewBinding(final CardReplacementApplicationActivity target,
      View source) {
    // Every lookup is required: a missing id or a wrong view type throws IllegalStateException
    // naming the field, so the layout and the activity's fields must stay in step.
    this.target = target;

    View view;
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on back or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    // The time view is both a field and a click target: the activity writes its text, and a tap
    // opens the picker.
    view = Utils.findRequiredView(source, R.id.tv_card_replacement_time, "field 'tvCardReplacementTime' and method 'onViewClicked'");
    target.tvCardReplacementTime = Utils.castView(view, R.id.tv_card_replacement_time, "field 'tvCardReplacementTime'", TextView.class);
    tvCardReplacementTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardReplacementApplicationActivity target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTabBar = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvClassName = null;
    target.tvTime = null;
    target.editContent = null;
    target.tvConfirm = null;
    target.tvTextCount = null;
    target.tvCardReplacementTime = null;

    // Listeners are removed because they capture the activity and would keep it reachable through
    // any view that outlives the binding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCardReplacementTimeView.setOnClickListener(null);
    tvCardReplacementTimeView = null;
  }
}
