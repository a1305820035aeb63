/*
 * Wires the views of the task overview layout to a TaskOverviewActivity: a custom pager, a pie
 * chart, two rows of four tab-like items, a refresh layout, eight status counters, a total score,
 * a search box and filter labels. The constructor resolves each id inside the source view, casts
 * it to the field's type and assigns it to the activity. For the thirteen clickable views it sets
 * a debouncing listener that calls onViewClicked, keeping a private reference to each. unbind
 * clears the activity's forty-four view fields and then those thirteen listeners, and it may run
 * only once.
 */
package com.garlanix.tg.teacher.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.custom.CustomViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses its null state to reject a
   * second call.
   */
  private TaskOverviewActivity target;

  /**
   * Each of the thirteen private view references exists only so unbind can remove the listener it
   * set.
   */
  private View relOneView;

  private View relTwoView;

  private View relThreeView;

  private View relFourView;

  private View relOneTopView;

  private View relTwoTopView;

  private View relThreeTopView;

  private View relFourTopView;

  private View tvTimeView;

  private View tvPersonView;

  private View imgClearContentView;

  /**
   * The back button and search label have no field on the activity, so these two references are
   * their only handle in this class.
   */
  private View imgBackView;

  private View tvSearchView;

  @UiThread
  public TaskOverviewActivity_ViewBinding(TaskOverviewActivity target) {
    // Looks views up from the window's decor view, which requires setContentView to have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskOverviewActivity_ViewBinding(final TaskOverviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change that renames or retypes a view fails here at startup.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    // The chart field is typed as the MPAndroidChart PieChart, so the layout element must be that
    // class or a subclass.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    View view;
    // Clickable views are looked up once as plain View, cast for the field, and the same object is
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rel_one, "field 'relOne' and method 'onViewClicked'");
    target.relOne = Utils.castView(view, R.id.rel_one, "field 'relOne'", RelativeLayout.class);
    relOneView = view;
    // Every listener set in this constructor calls the same onViewClicked with the clicked view,
    // so all thirteen views share one dispatch point keyed by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and icon inside each of the four items are bound for display only and get no
    // listener, so clicks on them reach the activity only if they propagate to their parent
    // layout.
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
    view = Utils.findRequiredView(source, R.id.rel_four, "field 'relFour' and method 'onViewClicked'");
    target.relFour = Utils.castView(view, R.id.rel_four, "field 'relFour'", RelativeLayout.class);
    relFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    // llTop holds no listener of its own, and its four items are bound separately below.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // This second row of four items repeats the first row's pattern with the _top ids, and each
    // item is a separate view with its own listener.
    view = Utils.findRequiredView(source, R.id.rel_one_top, "field 'relOneTop' and method 'onViewClicked'");
    target.relOneTop = Utils.castView(view, R.id.rel_one_top, "field 'relOneTop'", RelativeLayout.class);
    relOneTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOneTop = Utils.findRequiredViewAsType(source, R.id.tv_one_top, "field 'tvOneTop'", TextView.class);
    target.imgOneTop = Utils.findRequiredViewAsType(source, R.id.img_one_top, "field 'imgOneTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_two_top, "field 'relTwoTop' and method 'onViewClicked'");
    target.relTwoTop = Utils.castView(view, R.id.rel_two_top, "field 'relTwoTop'", RelativeLayout.class);
    relTwoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTwoTop = Utils.findRequiredViewAsType(source, R.id.tv_two_top, "field 'tvTwoTop'", TextView.class);
    target.imgTwoTop = Utils.findRequiredViewAsType(source, R.id.img_two_top, "field 'imgTwoTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_three_top, "field 'relThreeTop' and method 'onViewClicked'");
    target.relThreeTop = Utils.castView(view, R.id.rel_three_top, "field 'relThreeTop'", RelativeLayout.class);
    relThreeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThreeTop = Utils.findRequiredViewAsType(source, R.id.tv_three_top, "field 'tvThreeTop'", TextView.class);
    target.imgThreeTop = Utils.findRequiredViewAsType(source, R.id.img_three_top, "field 'imgThreeTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_four_top, "field 'relFourTop' and method 'onViewClicked'");
    target.relFourTop = Utils.castView(view, R.id.rel_four_top, "field 'relFourTop'", RelativeLayout.class);
    relFourTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFourTop = Utils.findRequiredViewAsType(source, R.id.tv_four_top, "field 'tvFourTop'", TextView.class);
    target.imgFourTop = Utils.findRequiredViewAsType(source, R.id.img_four_top, "field 'imgFourTop'", ImageView.class);
    // The scroll view, divider image and refresh layout are bound without listeners, so any scroll
    // or refresh callbacks must be attached by the activity itself.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The eight status labels come in pairs, a count view and a proportion view, and the activity
    // must fill both of each pair.
    target.tvToBeCompleted = Utils.findRequiredViewAsType(source, R.id.tv_to_be_completed, "field 'tvToBeCompleted'", TextView.class);
    target.tvToBeCompletedProportion = Utils.findRequiredViewAsType(source, R.id.tv_to_be_completed_proportion, "field 'tvToBeCompletedProportion'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.tvCompletedProportion = Utils.findRequiredViewAsType(source, R.id.tv_completed_proportion, "field 'tvCompletedProportion'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.tvTimeOutProportion = Utils.findRequiredViewAsType(source, R.id.tv_time_out_proportion, "field 'tvTimeOutProportion'", TextView.class);
    target.tvTimedOut = Utils.findRequiredViewAsType(source, R.id.tv_timed_out, "field 'tvTimedOut'", TextView.class);
    target.tvTimedOutProportion = Utils.findRequiredViewAsType(source, R.id.tv_timed_out_proportion, "field 'tvTimedOutProportion'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    // editSearch is bound as TextView, so the layout view may be an EditText, a subclass, but the
    // activity sees only the TextView type.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    // tvTime and tvPerson are both stored on the activity and clickable, so they appear both in
    // the field clears and in the listener removals of unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_content, "field 'imgClearContent' and method 'onViewClicked'");
    target.imgClearContent = Utils.castView(view, R.id.img_clear_content, "field 'imgClearContent'", ImageView.class);
    imgClearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: the description string mentions just the method, and no activity
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the back button, the search label is click-only, and the search text itself is read
    // from editSearch.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    TaskOverviewActivity target = this.target;
    // Throws on a repeated unbind before touching any field, so a second call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Forty-four activity fields are cleared here, one per field assigned in the constructor, and
    // the back button and search label are not among them.
    target.customViewPager = null;
    target.imgTabBar = null;
    target.chart = null;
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
    target.imgFour = null;
    target.llTop = null;
    target.relOneTop = null;
    target.tvOneTop = null;
    target.imgOneTop = null;
    target.relTwoTop = null;
    target.tvTwoTop = null;
    target.imgTwoTop = null;
    target.relThreeTop = null;
    target.tvThreeTop = null;
    target.imgThreeTop = null;
    target.relFourTop = null;
    target.tvFourTop = null;
    target.imgFourTop = null;
    target.nestedScrollView = null;
    target.imgLine = null;
    target.refreshLayout = null;
    target.tvToBeCompleted = null;
    target.tvToBeCompletedProportion = null;
    target.tvCompleted = null;
    target.tvCompletedProportion = null;
    target.tvTimeOut = null;
    target.tvTimeOutProportion = null;
    target.tvTimedOut = null;
    target.tvTimedOutProportion = null;
    target.tvTotalScore = null;
    target.editSearch = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.imgClearContent = null;

    // Listener removal uses the saved references, so it still works after the activity fields
    // above are null.
    relOneView.setOnClickListener(null);
    relOneView = null;
    relTwoView.setOnClickListener(null);
    relTwoView = null;
    relThreeView.setOnClickListener(null);
    relThreeView = null;
    relFourView.setOnClickListener(null);
    relFourView = null;
    relOneTopView.setOnClickListener(null);
    relOneTopView = null;
    relTwoTopView.setOnClickListener(null);
    relTwoTopView = null;
    relThreeTopView.setOnClickListener(null);
    relThreeTopView = null;
    relFourTopView.setOnClickListener(null);
    relFourTopView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    imgClearContentView.setOnClickListener(null);
    imgClearContentView = null;
    // These last two views never had activity fields, so clearing their listener is the only
    // cleanup they need.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
