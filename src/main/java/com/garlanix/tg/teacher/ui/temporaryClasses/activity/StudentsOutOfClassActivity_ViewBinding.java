/*
 * Binds the activity's views and clicks by id. The constructor fills the view fields, failing if a
 * required view is missing or of the wrong type, and routes both clickable views through a
 * debouncing listener to onViewClicked. unbind nulls those fields, detaches the listeners and may
 * run only once.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class StudentsOutOfClassActivity_ViewBinding implements Unbinder {
  private StudentsOutOfClassActivity target;

  private View tvRemoveOffShiftView;

  private View imgBackView;

  @UiThread
  public StudentsOutOfClassActivity_ViewBinding(StudentsOutOfClassActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentsOutOfClassActivity_ViewBinding(final StudentsOutOfClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvOutOfClass = Utils.findRequiredViewAsType(source, R.id.rv_out_of_class, "field 'rvOutOfClass'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    // tv_remove_off_shift is both a field and a click target, so it is found once, cast for the
    // field and kept in tvRemoveOffShiftView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_remove_off_shift, "field 'tvRemoveOffShift' and method 'onViewClicked'");
    target.tvRemoveOffShift = Utils.castView(view, R.id.tv_remove_off_shift, "field 'tvRemoveOffShift'", TextView.class);
    tvRemoveOffShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has only a click binding, so no field of the activity is set for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    StudentsOutOfClassActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOutOfClass = null;
    target.tvNull = null;
    target.editContent = null;
    target.tvSelectCount = null;
    target.tvRemoveOffShift = null;

    tvRemoveOffShiftView.setOnClickListener(null);
    tvRemoveOffShiftView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
