/*
 * Looks up every view that RvServiceMessageAdapter.ViewHolder declares and stores it in that
 * holder's matching field, matching each view by its resource id in the inflated item view. The
 * constructor runs when the holder calls ButterKnife.bind(this, itemView), so the fields are set
 * before the holder's constructor reads any of them. Utils.findRequiredViewAsType throws if a view
 * with that id is absent or is not of the given class, so a layout edit that drops or retypes one
 * of these views fails at bind time. unbind() reverses the work once: it clears the holder
 * reference, then nulls each field it had set.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvServiceMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is non-null from construction until the first unbind(), and
   * null afterwards marks the bindings as cleared.
   */
  private RvServiceMessageAdapter.ViewHolder target;

  @UiThread
  public RvServiceMessageAdapter$ViewHolder_ViewBinding(RvServiceMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when the id is missing or
    // the view has the wrong type.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvOneType = Utils.findRequiredViewAsType(source, R.id.tv_one_type, "field 'tvOneType'", TextView.class);
    target.tvOne01 = Utils.findRequiredViewAsType(source, R.id.tv_one_01, "field 'tvOne01'", TextView.class);
    target.tvOne02 = Utils.findRequiredViewAsType(source, R.id.tv_one_02, "field 'tvOne02'", TextView.class);
    target.tvOne03 = Utils.findRequiredViewAsType(source, R.id.tv_one_03, "field 'tvOne03'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    // The holder field tvTwoMame is bound to the view id tv_two_name, so renaming either side
    // means editing this line and the holder together.
    target.tvTwoMame = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoMame'", TextView.class);
    target.tvTwoType = Utils.findRequiredViewAsType(source, R.id.tv_two_type, "field 'tvTwoType'", TextView.class);
    target.tvTwo01 = Utils.findRequiredViewAsType(source, R.id.tv_two_01, "field 'tvTwo01'", TextView.class);
    target.tvTwo02 = Utils.findRequiredViewAsType(source, R.id.tv_two_02, "field 'tvTwo02'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvThreeType = Utils.findRequiredViewAsType(source, R.id.tv_three_type, "field 'tvThreeType'", TextView.class);
    target.tvThree01 = Utils.findRequiredViewAsType(source, R.id.tv_three_01, "field 'tvThree01'", TextView.class);
    target.tvThree02 = Utils.findRequiredViewAsType(source, R.id.tv_three_02, "field 'tvThree02'", TextView.class);
    target.tvThree03 = Utils.findRequiredViewAsType(source, R.id.tv_three_03, "field 'tvThree03'", TextView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.tv_four_01 = Utils.findRequiredViewAsType(source, R.id.tv_four_01, "field 'tv_four_01'", TextView.class);
    target.tv_four_02 = Utils.findRequiredViewAsType(source, R.id.tv_four_02, "field 'tv_four_02'", TextView.class);
    target.tv_to_see_detail = Utils.findRequiredViewAsType(source, R.id.tv_to_see_detail, "field 'tv_to_see_detail'", TextView.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.tv_five_01 = Utils.findRequiredViewAsType(source, R.id.tv_five_01, "field 'tv_five_01'", TextView.class);
    target.tv_five_02 = Utils.findRequiredViewAsType(source, R.id.tv_five_02, "field 'tv_five_02'", TextView.class);
    target.tv_five_type = Utils.findRequiredViewAsType(source, R.id.tv_five_type, "field 'tv_five_type'", TextView.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.tv_six_01 = Utils.findRequiredViewAsType(source, R.id.tv_six_01, "field 'tv_six_01'", TextView.class);
    target.tv_six_02 = Utils.findRequiredViewAsType(source, R.id.tv_six_02, "field 'tv_six_02'", TextView.class);
    target.tv_six_03 = Utils.findRequiredViewAsType(source, R.id.tv_six_03, "field 'tv_six_03'", TextView.class);
    // llAll is the view the adapter attaches its row click listener to, so it must exist in every
    // item layout.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvServiceMessageAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that an exception part way through still
    // leaves the object in the cleared state.
    this.target = null;

    // Nulling each field drops the holder's references to the views; the list mirrors the
    // constructor, so a field added there needs a matching line here.
    target.imgType = null;
    target.tvType = null;
    target.tvTime = null;
    target.llOne = null;
    target.tvOneType = null;
    target.tvOne01 = null;
    target.tvOne02 = null;
    target.tvOne03 = null;
    target.llTwo = null;
    target.tvTwoMame = null;
    target.tvTwoType = null;
    target.tvTwo01 = null;
    target.tvTwo02 = null;
    target.llThree = null;
    target.tvThreeType = null;
    target.tvThree01 = null;
    target.tvThree02 = null;
    target.tvThree03 = null;
    target.llFour = null;
    target.tv_four_01 = null;
    target.tv_four_02 = null;
    target.tv_to_see_detail = null;
    target.llFive = null;
    target.tv_five_01 = null;
    target.tv_five_02 = null;
    target.tv_five_type = null;
    target.llSix = null;
    target.tv_six_01 = null;
    target.tv_six_02 = null;
    target.tv_six_03 = null;
    target.llAll = null;
  }
}
