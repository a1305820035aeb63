/*
 * Binds ApprovalDetailActivity's layout views to its fields and sends clicks on the back, refuse
 * and adopt views to its onViewClicked. The constructor looks up each view by id in the source
 * tree, casts it to the field's type and assigns it. It also keeps the three clickable views so
 * unbind can later detach their listeners. unbind clears every field the constructor set and may
 * be called only once.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ApprovalDetailActivity target;

  private View imgBackView;

  /**
   * Refuse and adopt have no field on the activity, so this and tvAdoptView are the only
   * references unbind can use to detach their listeners.
   */
  private View tvRefuseView;

  private View tvAdoptView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups below fail.
   */
  @UiThread
  public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes ButterKnife's Utils
   * throw IllegalStateException naming the field in the description string. A layout change that
   * drops an id therefore fails here at bind time.
   */
  @UiThread
  public ApprovalDetailActivity_ViewBinding(final ApprovalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    // The back view is both a field and a click target, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvTeacherNames = Utils.findRequiredViewAsType(source, R.id.tv_teacher_names, "field 'tvTeacherNames'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvReasonsApproval = Utils.findRequiredViewAsType(source, R.id.tv_reasons_approval, "field 'tvReasonsApproval'", TextView.class);
    target.editReasonsApproval = Utils.findRequiredViewAsType(source, R.id.edit_reasons_approval, "field 'editReasonsApproval'", EditText.class);
    target.llPeopleApproval = Utils.findRequiredViewAsType(source, R.id.ll_people_approval, "field 'llPeopleApproval'", LinearLayout.class);
    target.tvPeopleApproval = Utils.findRequiredViewAsType(source, R.id.tv_people_approval, "field 'tvPeopleApproval'", TextView.class);
    target.llTimeApproval = Utils.findRequiredViewAsType(source, R.id.ll_time_approval, "field 'llTimeApproval'", LinearLayout.class);
    target.tvTimeApproval = Utils.findRequiredViewAsType(source, R.id.tv_time_approval, "field 'tvTimeApproval'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTeachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'llTeachers'", LinearLayout.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.llLiyou = Utils.findRequiredViewAsType(source, R.id.ll_liyou, "field 'llLiyou'", LinearLayout.class);
    target.tvSectionTime = Utils.findRequiredViewAsType(source, R.id.tv_section_time, "field 'tvSectionTime'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // Refuse is bound for its click only, so it is found as a plain View with no cast and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adopt, refuse and back all share one onViewClicked handler, so the handler has to tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_adopt, "method 'onViewClicked'");
    tvAdoptView = view;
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
    ApprovalDetailActivity target = this.target;
    // A second unbind fails fast here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so a field added above needs a matching line
    // here.
    target.imgTabBar = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvClassName = null;
    target.tvType = null;
    target.imgType = null;
    target.tvTeacherNames = null;
    target.tvSection = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvReasonsApproval = null;
    target.editReasonsApproval = null;
    target.llPeopleApproval = null;
    target.tvPeopleApproval = null;
    target.llTimeApproval = null;
    target.tvTimeApproval = null;
    target.llBottom = null;
    target.llTeachers = null;
    target.tvTitles = null;
    target.tvType1 = null;
    target.tvDescTitle = null;
    target.llCancel = null;
    target.tvCancelTime = null;
    target.llLiyou = null;
    target.tvSectionTime = null;
    target.nsv = null;

    // The listeners are removed because the anonymous listeners capture the activity and would
    // keep it reachable from any view that outlives the binding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAdoptView.setOnClickListener(null);
    tvAdoptView = null;
  }
}
