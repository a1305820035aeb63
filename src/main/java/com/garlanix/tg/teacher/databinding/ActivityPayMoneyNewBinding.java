/*
 * Holds typed references to the views of the activity_pay_money_new layout and provides static
 * ways to create them. The inflate overloads build that layout from XML, and the bind overloads
 * attach to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, which does the work through
 * ViewDataBinding. Every public field is final and assigned once in the protected constructor, so
 * a subclass has to resolve all eighteen views before calling it.
 */
package com.garlanix.tg.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

/**
 * Abstract: ActivityPayMoneyNewBindingImpl supplies the views and the rebinding logic.
 */
public abstract class ActivityPayMoneyNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView imgToolbarLogo;

  @NonNull
  public final ImageView ivShowBalance;

  /**
   * listBankCard and rvBalanceDesc are RecyclerViews, and nothing in this class gives them an
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listBankCard;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final RecyclerView rvBalanceDesc;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvMoneyTotal;

  @NonNull
  public final TextView tvPayActually;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Parameters follow the field names in alphabetical order, not their order in the layout, and a
   * subclass must pass views in exactly this order. Swapping two arguments of the same type, such
   * as two TextViews, still compiles but wires the wrong view. _localFieldCount goes to the base
   * class as the number of observable fields.
   */
  protected ActivityPayMoneyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPay, ImageView imgToolbarLogo, ImageView ivShowBalance, RecyclerView listBankCard,
      LinearLayout llBalance, LinearLayout llDetail, LinearLayout llGoods,
      RecyclerView rvBalanceDesc, Toolbar toolbar, TextView tvBalance, TextView tvCountDown,
      TextView tvExpand, TextView tvMoneyTotal, TextView tvPayActually, TextView tvPrice,
      TextView tvRmb, TextView tvUnit, TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.imgToolbarLogo = imgToolbarLogo;
    this.ivShowBalance = ivShowBalance;
    this.listBankCard = listBankCard;
    this.llBalance = llBalance;
    this.llDetail = llDetail;
    this.llGoods = llGoods;
    this.rvBalanceDesc = rvBalanceDesc;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvCountDown = tvCountDown;
    this.tvExpand = tvExpand;
    this.tvMoneyTotal = tvMoneyTotal;
    this.tvPayActually = tvPayActually;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
    this.tvUnit = tvUnit;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * The view must be the root of an already inflated activity_pay_money_new layout.
   */
  public static ActivityPayMoneyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params; when it is true, the inflated
   * view is also added to root.
   */
  @NonNull
  public static ActivityPayMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayMoneyNewBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Passes the layout id so the base class binds the view as activity_pay_money_new; the cast
    // relies on the view having come from that layout.
    return (ActivityPayMoneyNewBinding) bind(_bindingComponent, view, R.layout.activity_pay_money_new);
  }

  @Deprecated
  @NonNull
  public static ActivityPayMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityPayMoneyNewBinding) inflateInternal(inflater, R.layout.activity_pay_money_new, root, attachToRoot, _bindingComponent);
  }

  /**
   * Same as inflate(inflater, null, false): the view gets no parent.
   */
  @NonNull
  public static ActivityPayMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false mirror the single-argument overload, so the root gets no parent
    // layout params until it is added to a container.
    return (ActivityPayMoneyNewBinding) inflateInternal(inflater, R.layout.activity_pay_money_new, null, false, _bindingComponent);
  }
}
