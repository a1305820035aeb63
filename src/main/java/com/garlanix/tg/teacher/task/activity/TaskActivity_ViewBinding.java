/*
 * Wires the views of the task screen's layout to the fields of a TaskActivity and routes clicks on
 * four of those views to the activity's onViewClicked method. The constructor looks up each view
 * by resource id, casts it to the field's declared type and stores it on the activity. For every
 * clickable view it also keeps a private reference. That lets unbind later detach the listener.
 * Between construction and one call to unbind the binder holds its target, and a second unbind
 * throws.
 */
package com.garlanix.tg.teacher.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and setting it to null is what marks the bindings as
   * cleared.
   */
  private TaskActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the matching activity field is nulled
   * first.
   */
  private View imgBackView;

  private View relMeTaskView;

  private View relSubordinateTaskView;

  private View imgTaskShaixuanView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // The window's decor view is the root for every lookup, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each listener captures the final target parameter, which is why unbind has to detach them to
    // drop the view-to-activity reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_me_task, "field 'relMeTask' and method 'onViewClicked'");
    target.relMeTask = Utils.castView(view, R.id.rel_me_task, "field 'relMeTask'", RelativeLayout.class);
    relMeTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeTask = Utils.findRequiredViewAsType(source, R.id.tv_me_task, "field 'tvMeTask'", TextView.class);
    target.imgMeTask = Utils.findRequiredViewAsType(source, R.id.img_me_task, "field 'imgMeTask'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_subordinate_task, "field 'relSubordinateTask' and method 'onViewClicked'");
    target.relSubordinateTask = Utils.castView(view, R.id.rel_subordinate_task, "field 'relSubordinateTask'", RelativeLayout.class);
    relSubordinateTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubordinateTask = Utils.findRequiredViewAsType(source, R.id.tv_subordinate_task, "field 'tvSubordinateTask'", TextView.class);
    target.imgSubordinateTask = Utils.findRequiredViewAsType(source, R.id.img_subordinate_task, "field 'imgSubordinateTask'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_task_shaixuan, "field 'imgTaskShaixuan' and method 'onViewClicked'");
    target.imgTaskShaixuan = Utils.castView(view, R.id.img_task_shaixuan, "field 'imgTaskShaixuan'", ImageView.class);
    imgTaskShaixuanView = view;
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
    TaskActivity target = this.target;
    // Calling unbind twice fails here with a clear message instead of a NullPointerException on
    // the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so code touching them later must
    // check first.
    target.imgTabBar = null;
    target.imgBack = null;
    target.relMeTask = null;
    target.tvMeTask = null;
    target.imgMeTask = null;
    target.relSubordinateTask = null;
    target.tvSubordinateTask = null;
    target.imgSubordinateTask = null;
    target.viewPager = null;
    target.imgTaskShaixuan = null;

    // Listeners are removed only after the fields are cleared, using the private references saved
    // in the constructor.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relMeTaskView.setOnClickListener(null);
    relMeTaskView = null;
    relSubordinateTaskView.setOnClickListener(null);
    relSubordinateTaskView = null;
    imgTaskShaixuanView.setOnClickListener(null);
    imgTaskShaixuanView = null;
  }
}
