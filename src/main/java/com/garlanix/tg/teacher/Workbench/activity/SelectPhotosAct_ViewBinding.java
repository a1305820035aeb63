/*
 * Connects a SelectPhotosAct to its layout with Butter Knife. The constructor finds each required
 * id under the source view, casts it, and stores it in the activity's field. The back, confirm,
 * delete, dynamic and add views also get debounced click listeners that all call the activity's
 * single onClick, which must tell the views apart by id. Those five views are kept here so unbind
 * can null the activity fields and then detach their listeners. unbind drops the target, so a
 * second call throws.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.widget.MyRecyclerView;

public class SelectPhotosAct_ViewBinding implements Unbinder {
  private SelectPhotosAct target;

  /**
   * One saved reference for each clickable view, because the activity's own fields are cleared
   * before the listeners are detached in unbind.
   */
  private View imgBackView;

  private View tvConfirmView;

  private View tvDeleteView;

  private View tvDynamicView;

  private View ivAddView;

  @UiThread
  public SelectPhotosAct_ViewBinding(SelectPhotosAct target) {
    // The default root is the window's decor view, so the binding must be made after the content
    // view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotosAct_ViewBinding(final SelectPhotosAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The string names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced: a second tap before the main thread re-enables clicks is ignored, so one double
    // tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are found and cast in one step. Nothing is kept for unbind because they
    // have no listener to remove.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", MyRecyclerView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvPageEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_page_empty_msg, "field 'tvPageEmptyMsg'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic' and method 'onClick'");
    target.tvDynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    tvDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the gallery binding, the add view here is also stored in an activity field.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing or wrongly typed refresh view fails here when the screen is bound, not later when
    // it is used.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotosAct target = this.target;
    // This stops a second unbind, since the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvConfirm = null;
    target.myRecyclerView = null;
    target.llPosition = null;
    target.tvTitle = null;
    target.tvClassName = null;
    target.llOther = null;
    target.ivEmpty = null;
    target.tvPageEmptyMsg = null;
    target.llBottom = null;
    target.tvDelete = null;
    target.tvDynamic = null;
    target.ivAdd = null;
    target.swipeRefreshLayout = null;
    target.tvTitleTop = null;

    // All five listeners are detached through the saved references, because the activity's fields
    // are already null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvDynamicView.setOnClickListener(null);
    tvDynamicView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
