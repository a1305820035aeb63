/*
 * ButterKnife binding for CreateLiveActivity. The constructor finds five views by id, checks their
 * types and assigns them to the activity's fields. It routes btn_create clicks to OnClick through
 * a debouncing listener. unbind reverses all of this once and fails if it is called again.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class CreateLiveActivity_ViewBinding implements Unbinder {
  private CreateLiveActivity target;

  /**
   * The button is kept here so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View btnCreateView;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // Searches the whole window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edInputText = Utils.findRequiredViewAsType(source, R.id.ed_input_text, "field 'edInputText'", EditText.class);
    target.txtTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'txtTvNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'OnClick'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    btnCreateView = view;
    // Clicks that arrive in quick succession are dropped before they reach OnClick.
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
    CreateLiveActivity target = this.target;
    // A second unbind fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.edInputText = null;
    target.txtTvNum = null;
    target.btnCreate = null;

    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
