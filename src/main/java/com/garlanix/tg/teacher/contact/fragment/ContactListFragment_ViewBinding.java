/*
 * Wires a ContactListFragment to its layout. The constructor looks up eleven views in the given
 * root view by resource id, stores each one in the matching fragment field, and gives the cancel
 * text view a click listener that forwards to the fragment's onViewClicked. unbind reverses this:
 * it nulls every field and detaches that listener, and it may run only once per binding.
 * Construction is marked for the UI thread and must run once the layout exists. Calling unbind
 * before the views are discarded leaves the fragment holding no stale views.
 */
package com.garlanix.tg.teacher.contact.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.contact.widget.SearchView;
import com.garlanix.tg.common.uikit.widget.SideBar;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public class ContactListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null also marks a binding that is already
   * unbound.
   */
  private ContactListFragment target;

  /**
   * Kept only so unbind can remove the click listener; by that point the fragment's own
   * tvBtnCancel field has already been nulled and can't be used.
   */
  private View tvBtnCancelView;

  @UiThread
  public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup casts the view to the stated class; the quoted text names the field in the error
    // raised when the id is missing or the view has another type.
    target.mSearchEditor = Utils.findRequiredViewAsType(source, R.id.ed_search_key_words, "field 'mSearchEditor'", SearchView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'tvShowchar'", TextView.class);
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'contactListView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // This view is first found untyped because it serves both a field and a click handler, and is
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "field 'tvBtnCancel' and method 'onViewClicked'");
    target.tvBtnCancel = Utils.castView(view, R.id.tv_btn_cancel, "field 'tvBtnCancel'", TextView.class);
    tvBtnCancelView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before it passes the clicked
    // view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", ListView.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_container, "field 'mSearchContainer'", FrameLayout.class);
    target.flListView = Utils.findRequiredViewAsType(source, R.id.fl_list_view, "field 'flListView'", FrameLayout.class);
    target.flEmptyView = Utils.findRequiredViewAsType(source, R.id.fl_empty_view, "field 'flEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListFragment target = this.target;
    // A second unbind throws rather than quietly succeeding, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditor = null;
    target.sidebar = null;
    target.tvShowchar = null;
    target.contactListView = null;
    target.swipeRefreshLayout = null;
    target.loadingLayout = null;
    target.tvBtnCancel = null;
    target.mSearchList = null;
    target.mSearchContainer = null;
    target.flListView = null;
    target.flEmptyView = null;

    // Detaching the listener drops the anonymous listener's captured reference to the fragment.
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
  }
}
