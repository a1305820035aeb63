/*
 * Butter Knife binding for EditTemplateActivity. The constructor looks up every bound id in the
 * source view, casts each view to its declared type and writes it into the activity's fields. It
 * also attaches debounced click listeners that forward tv_edit and tv_add_custom clicks to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class EditTemplateActivity_ViewBinding implements Unbinder {
  private EditTemplateActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * have been nulled.
   */
  private View tvEditClickView;

  private View tvAddCustomClickView;

  @UiThread
  public EditTemplateActivity_ViewBinding(EditTemplateActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTemplateActivity_ViewBinding(final EditTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that exception.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, which limits duplicate presenter requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_custom, "field 'tvAddCustom' and method 'onViewClicked'");
    target.tvAddCustom = Utils.castView(view, R.id.tv_add_custom, "field 'tvAddCustom'", TextView.class);
    tvAddCustomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoEdit = Utils.findRequiredViewAsType(source, R.id.ll_no_edit, "field 'llNoEdit'", LinearLayout.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTemplateActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEdit = null;
    target.tvEdit = null;
    target.tvAddCustom = null;
    target.llNoEdit = null;
    target.txtToolbarTitle = null;
    target.ivMenu = null;
    target.toolbar = null;

    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    tvAddCustomClickView.setOnClickListener(null);
    tvAddCustomClickView = null;
  }
}
