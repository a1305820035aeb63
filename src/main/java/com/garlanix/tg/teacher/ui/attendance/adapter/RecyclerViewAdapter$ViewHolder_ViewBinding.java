/*
 * Fills the view fields of a RecyclerViewAdapter.ViewHolder from an inflated item view and later
 * clears them again. The constructor looks up each id under source, checks its class and assigns
 * it to the matching holder field. unbind nulls the stored holder reference and then every field
 * it set, and it can succeed only once per instance.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding sets; it becomes null once unbind has run, and that null is
   * how a repeated unbind is detected.
   */
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // of another class, so construction stops at the first such view.
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.tvNoTime1 = Utils.findRequiredViewAsType(source, R.id.tv_no_time1, "field 'tvNoTime1'", TextView.class);
    target.tvNoTime2 = Utils.findRequiredViewAsType(source, R.id.tv_no_time2, "field 'tvNoTime2'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvSchoolName1 = Utils.findRequiredViewAsType(source, R.id.tv_school_name1, "field 'tvSchoolName1'", TextView.class);
    target.tvClassName1 = Utils.findRequiredViewAsType(source, R.id.tv_class_name1, "field 'tvClassName1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    // A second call finds the reference already cleared and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views, matching one-for-one
    // the assignments made in the constructor.
    target.llYes = null;
    target.tvTitle = null;
    target.tvSchoolName = null;
    target.tvClassName = null;
    target.tvTime2 = null;
    target.tvDesc = null;
    target.tvType = null;
    target.llNo = null;
    target.tvNoTime1 = null;
    target.tvNoTime2 = null;
    target.llAll = null;
    target.tvSchoolName1 = null;
    target.tvClassName1 = null;
  }
}
