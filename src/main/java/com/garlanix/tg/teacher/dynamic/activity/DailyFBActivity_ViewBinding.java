/*
 * Binds DailyFBActivity's views and click handlers on top of the bindings its parent class makes
 * for PublicBaseActivity. The constructor first lets the parent bind, then finds this activity's
 * own views by id. It routes clicks on eight views to the one onViewClicked method, which must
 * branch on the view's id. The eight clickable views are held in fields so that unbind can detach
 * their listeners. unbind clears this class's state first and calls the parent's unbind last, and
 * calling it twice throws from the null check on target.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class DailyFBActivity_ViewBinding extends PublicBaseActivity_ViewBinding {
  /**
   * Typed as DailyFBActivity so this class can assign fields declared on that subclass; unbind
   * nulls it to mark the bindings released.
   */
  private DailyFBActivity target;

  /**
   * Each of these eight views is stored only so that unbind can later set its click listener to
   * null.
   */
  private View tvQuickCopyView;

  private View llSchoolChildView;

  private View llCommentView;

  private View llImageView;

  private View llFaceInputView;

  private View clVideoView;

  private View tvPublishView;

  private View ivDeleteView;

  @UiThread
  public DailyFBActivity_ViewBinding(DailyFBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyFBActivity_ViewBinding(final DailyFBActivity target, View source) {
    // Must come first, as Java requires, and the parent binds its own views from the same source
    // tree before this class adds its fields.
    super(target, source);

    this.target = target;

    // A missing id in the layout makes these required lookups throw with the quoted field name in
    // the message, so the layout and the fields must stay in step.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quick_copy, "field 'tvQuickCopy' and method 'onViewClicked'");
    target.tvQuickCopy = Utils.castView(view, R.id.tv_quick_copy, "field 'tvQuickCopy'", TextView.class);
    tvQuickCopyView = view;
    // Every listener here forwards to the same target method, passing the clicked view so that
    // method can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school_child, "field 'llSchoolChild' and method 'onViewClicked'");
    target.llSchoolChild = Utils.castView(view, R.id.ll_school_child, "field 'llSchoolChild'", LinearLayout.class);
    llSchoolChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onViewClicked'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFaceInput is clickable, while its count label mTvFaceNum, bound next, is a plain field.
    view = Utils.findRequiredView(source, R.id.ll_face_input, "field 'llFaceInput' and method 'onViewClicked'");
    target.llFaceInput = Utils.castView(view, R.id.ll_face_input, "field 'llFaceInput'", LinearLayout.class);
    llFaceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFaceNum = Utils.findRequiredViewAsType(source, R.id.tv_face_num, "field 'mTvFaceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_video, "field 'clVideo' and method 'onViewClicked'");
    target.clVideo = Utils.castView(view, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    clVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.viewLineOne = Utils.findRequiredViewAsType(source, R.id.view_line_one, "field 'viewLineOne'", TextView.class);
    target.viewLineTwo = Utils.findRequiredViewAsType(source, R.id.view_line_two, "field 'viewLineTwo'", TextView.class);
    // tv_publish and iv_delete only receive a click listener. The activity has no field for them,
    // so they are reached solely through this binder's stored views.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyFBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing work means a second call fails the check above rather
    // than running twice.
    this.target = null;

    // These are the subclass fields; the parent's unbind handles whatever it bound itself.
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.etContent = null;
    target.tvQuickCopy = null;
    target.rvImage = null;
    target.tvChild = null;
    target.llSchoolChild = null;
    target.tvComment = null;
    target.llComment = null;
    target.tvImage = null;
    target.llImage = null;
    target.llFaceInput = null;
    target.mTvFaceNum = null;
    target.clVideo = null;
    target.ivVideo = null;
    target.tvVideoDuration = null;
    target.viewLineOne = null;
    target.viewLineTwo = null;

    // Detaching the listeners releases the anonymous listeners, each of which captures the
    // activity.
    tvQuickCopyView.setOnClickListener(null);
    tvQuickCopyView = null;
    llSchoolChildView.setOnClickListener(null);
    llSchoolChildView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    llFaceInputView.setOnClickListener(null);
    llFaceInputView = null;
    clVideoView.setOnClickListener(null);
    clVideoView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    // Runs last so that the parent clears its bindings only after this class is done with its own
    // state.
    super.unbind();
  }
}
