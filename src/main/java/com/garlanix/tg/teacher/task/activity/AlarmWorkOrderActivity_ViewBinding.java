/*
 * Binds the fields of AlarmWorkOrderActivity to views found by id under a root view, and wires
 * seven of those views to the activity's onViewClicked. The constructor does all the lookups and
 * listener setup in one pass. The target field and the seven saved click views are the shared
 * state that unbind later clears. unbind must run at most once after construction, because a
 * second call throws.
 */
package com.garlanix.tg.teacher.task.activity;

import android.view.View;
import android.widget.EditText;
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

public class AlarmWorkOrderActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings are already cleared. unbind checks it to refuse a second
   * call.
   */
  private AlarmWorkOrderActivity target;

  /**
   * These click views are kept apart from the target's own fields so unbind can detach their
   * listeners even after it has nulled the target's fields.
   */
  private View imgBackView;

  private View tvSearchView;

  private View relOneView;

  private View relTwoView;

  private View relThreeView;

  private View tvFourView;

  private View imgClearContentView;

  @UiThread
  public AlarmWorkOrderActivity_ViewBinding(AlarmWorkOrderActivity target) {
    // The window's decor view is used as the root, so any id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmWorkOrderActivity_ViewBinding(final AlarmWorkOrderActivity target, View source) {
    this.target = target;

    // If the id is absent, or the view is not an ImageView, this fails with an exception that
    // names the field from the description string.
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    View view;
    // Click views are first fetched as plain View and then cast. This keeps the uncast reference
    // for listener setup and removal.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butterknife's debouncing listener ignores a click that comes while an earlier debounced
    // click is still being handled. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // has to branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_one, "field 'relOne' and method 'onViewClicked'");
    target.relOne = Utils.castView(view, R.id.rel_one, "field 'relOne'", RelativeLayout.class);
    relOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_two, "field 'relTwo' and method 'onViewClicked'");
    target.relTwo = Utils.castView(view, R.id.rel_two, "field 'relTwo'", RelativeLayout.class);
    relTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_three, "field 'relThree' and method 'onViewClicked'");
    target.relThree = Utils.castView(view, R.id.rel_three, "field 'relThree'", RelativeLayout.class);
    relThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    // Unlike relOne to relThree, relFour gets no listener. Its clicks are taken by tvFour below
    // instead.
    target.relFour = Utils.findRequiredViewAsType(source, R.id.rel_four, "field 'relFour'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_clear_content, "field 'imgClearContent' and method 'onViewClicked'");
    target.imgClearContent = Utils.castView(view, R.id.img_clear_content, "field 'imgClearContent'", ImageView.class);
    imgClearContentView = view;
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
    AlarmWorkOrderActivity target = this.target;
    // A second unbind, or one made after clearing, ends here instead of throwing a
    // NullPointerException on the first saved view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in this method still leaves the binding marked
    // as cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Any code that touches
    // these fields after unbind will get a NullPointerException.
    target.imgTabBar = null;
    target.imgBack = null;
    target.editSearch = null;
    target.tvSearch = null;
    target.relOne = null;
    target.tvOne = null;
    target.imgOne = null;
    target.relTwo = null;
    target.tvTwo = null;
    target.imgTwo = null;
    target.relThree = null;
    target.tvThree = null;
    target.imgThree = null;
    target.relFour = null;
    target.tvFour = null;
    target.viewPager = null;
    target.relTop = null;
    target.imgClearContent = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. Without this the views would keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    relOneView.setOnClickListener(null);
    relOneView = null;
    relTwoView.setOnClickListener(null);
    relTwoView = null;
    relThreeView.setOnClickListener(null);
    relThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    imgClearContentView.setOnClickListener(null);
    imgClearContentView = null;
  }
}
