/*
 * Shows contacts in a letter-grouped ListView with a sidebar index, pull-to-refresh, and a search
 * overlay that filters by name. The contactType argument chooses whether the list shows the
 * having-course groups or the all-course groups of the reply. Loading runs autoRefresh, then
 * onRefresh, then the presenter's getContactList, and ends in onLoadingSucceed or
 * onLoadingFailure, which stop the spinner and the loading layout. A successful reply rebuilds two
 * things: mAllContactList, which the search overlay filters, and the displayed list with its
 * sectionMap, which the sidebar uses to jump to a letter.
 */
package com.garlanix.tg.teacher.contact.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.MVPFragment;
import com.garlanix.tg.teacher.contact.activity.ContactInfoActivity;
import com.garlanix.tg.teacher.contact.adapter.ContactListAdapter;
import com.garlanix.tg.teacher.contact.contract.ContactListContract;
import com.garlanix.tg.teacher.contact.model.AllContactBean;
import com.garlanix.tg.teacher.contact.model.AllCourseStudentGroupModelsBean;
import com.garlanix.tg.teacher.contact.model.ContactListBean;
import com.garlanix.tg.teacher.contact.model.HavingCourseStudentGroupModelsBean;
import com.garlanix.tg.teacher.contact.presenter.ContactListPresenter;
import com.garlanix.tg.teacher.contact.widget.ProxyLoadingView;
import com.garlanix.tg.teacher.contact.widget.SearchView;
import com.garlanix.tg.common.uikit.widget.SideBar;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.ILoadingView;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.utils.KeyBoardUtils;
import com.garlanix.tg.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListFragment extends MVPFragment<ContactListPresenter> implements ContactListContract.View,
        IReloadListener,
        ILoadingView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selects the having-course groups in onLoadingSucceed, while CONTACT_TYPE_ALL selects the
     * all-course groups.
     */
    public static final int CONTACT_TYPE_AT = 1;
    public static final int CONTACT_TYPE_ALL = 2;

    @BindView(R.id.contact_list_view)
    ListView contactListView;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_showchar)
    TextView tvShowchar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ed_search_key_words)
    SearchView mSearchEditor;
    @BindView(R.id.fl_search_container)
    FrameLayout mSearchContainer;
    @BindView(R.id.search_list)
    ListView mSearchList;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;

    /**
     * Sent with every contact request; nothing in this class changes it.
     */
    private String mKeyWord = "";

    private ContactListAdapter mAdapter;

    /**
     * Holds every contact from the all-course groups and is rebuilt on each successful load,
     * whatever contactType is. It stays null until the first success and feeds the search overlay.
     */
    private List<ContactListBean> mAllContactList;

    private ContactListAdapter mSearchAdapter;

    /**
     * Maps a first letter to the index of the row that starts that letter's block in mAdapter, and
     * is rebuilt together with the list.
     */
    Map<String, Integer> sectionMap = new HashMap<>();

    @BindView(R.id.fl_list_view)
    FrameLayout flListView;
    @BindView(R.id.fl_empty_view)
    LinearLayout flEmptyView;

    private int contactType;

    /**
     * Lets onResume start a refresh only the first time the fragment resumes.
     */
    private boolean mFirstEnter = true;

    /**
     * Left empty; the reload listener is set on loadingLayout directly in initEventAndData.
     */
    @Override
    public void setReloadListener(IReloadListener listener) {

    }

    private void initSearchEditor() {
        // Gaining focus opens the search overlay. Losing it does nothing, because the overlay
        // closes only through the cancel button.
        mSearchEditor.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                showSearchResult(true);
            }
        });

        mSearchEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, including the clearing done by showSearchResult(false).
                searchContact();
            }
        });

        // Built in search mode so its rows never show letter headers.
        mSearchAdapter = new ContactListAdapter(mActivity, true);
        mSearchList.setAdapter(mSearchAdapter);
        mSearchList.setOnItemClickListener((parent, view, position, id) -> {
            KeyBoardUtils.closeKeyBoard(mActivity);
            // The position indexes the filtered search list, so the contact opened is the row
            // tapped there.
            startActivity(ContactInfoActivity.getIntent(mContext,
                    mSearchAdapter.getItem(position).getParentClientId()));
        });
    }

    public static ContactListFragment newInstance(int contactType) {
        ContactListFragment fragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("contactType", contactType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onClickListener() {

        sidebar.setOnTouchingLetterChangedListener(s -> {

            // A letter missing from sectionMap gives -1 and leaves the list where it is.
            Integer position = sectionMap.get(s) == null ? -1 : sectionMap.get(s);

            if (position != -1) {

                contactListView.setSelection(position);
            }
        });
    }

    private void searchContact() {

        String keyword = mSearchEditor.getText().toString().trim();
        // An empty or blank keyword shows every contact instead of filtering.
        if (StringUtils.isEmpty(keyword)) {
            mSearchAdapter.setData(mAllContactList);
            return;
        }
        List<ContactListBean> contactBeans = new ArrayList<>();

        if (!ListUtils.isEmpty(mAllContactList)) {
            for (ContactListBean bean : mAllContactList) {
                // The match is a case-sensitive substring test. With names Anna, Dan and Bob, the
                // keyword "an" keeps only Dan, since Anna holds "An" but not "an".
                if (bean.getName().contains(keyword)) {
                    contactBeans.add(bean);
                }
            }
        }
        mSearchAdapter.setData(contactBeans);
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Opening fills the search list with all contacts and hides the sidebar and loading layout.
     * Closing clears focus, text and keyboard, restores the sidebar and loading layout, and
     * empties the search list.
     */
    private void showSearchResult(boolean show) {

        if (!show) {
            mSearchEditor.clearFocus();
            // Clearing the text fires afterTextChanged, whose searchContact fills the list with
            // all contacts. The setData below then empties it again, so this order leaves the
            // hidden list empty.
            mSearchEditor.setText("");
            KeyBoardUtils.closeKeyBoard(mActivity);

            sidebar.setVisibility(View.VISIBLE);

            mSearchAdapter.setData(new ArrayList<>());
        } else {

            mSearchAdapter.setData(mAllContactList);
            mSearchAdapter.notifyDataSetChanged();

            sidebar.setVisibility(View.GONE);
        }

        mView.findViewById(R.id.loadingLayout).setVisibility(show ? View.GONE : View.VISIBLE);

        mSearchContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        tvBtnCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 自动刷新.
     */

    protected void autoRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(() -> {
                // Because refreshing is set before onRefresh, onLoadingStart finds it already true
                // and returns early. An automatic refresh therefore shows only the swipe spinner,
                // not the loading layout's start state.
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }, 50);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected void initEventAndData() {
        // Requires the arguments bundle set by newInstance; without it getArguments() returns
        // null.
        contactType = getArguments().getInt("contactType");

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        loadingLayout.setLoadingView(new ProxyLoadingView(mActivity));
        loadingLayout.setReloadListener(this);

        mAdapter = new ContactListAdapter(mContext, false);

        contactListView.setAdapter(mAdapter);
        // A click closes the keyboard and opens the detail screen for the tapped row's parent
        // client id.
        contactListView.setOnItemClickListener((parent, view, position, id) -> {
            KeyBoardUtils.closeKeyBoard(mActivity);
            startActivity(ContactInfoActivity.getIntent(mContext, mAdapter.getItem(position).getParentClientId()));

        });

        sidebar.setTextView(tvShowchar);

        contactListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only while the list sits at its very top, with the
                // first row's top at zero. With no rows shown, enable stays false and swiping
                // cannot refresh.
                boolean enable = false;
                if (contactListView != null && contactListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = contactListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = contactListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipeRefreshLayout.setEnabled(enable);
            }
        });

        onClickListener();

        initSearchEditor();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void load() {
        // Starts the same automatic refresh as the first onResume.
        autoRefresh();
    }

    @Override
    public void onLoadingComplete() {
        // Stops the spinner only if it is running, then lets the loading layout show its finished
        // state.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingLayout.onLoadingComplete();
    }

    @Override
    public void onLoadingFailure(RequestError error) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingLayout.onLoadingFailure(error);
    }

    @Override
    public void onLoadingStart(String beforeText) {

        // While the spinner is already running this returns before reaching loadingLayout, so only
        // one loading indicator shows.
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            swipeRefreshLayout.setRefreshing(true);
        }
        loadingLayout.onLoadingStart(beforeText);
    }

    @Override
    public void onLoadingSucceed(boolean isSuccess, Object object, RequestError error) {
        if (isSuccess) {
            onLoadingComplete();

            // A success must carry an AllContactBean; any other object type throws here.
            AllContactBean bean = (AllContactBean) object;
            if (mAllContactList == null) {
                mAllContactList = new ArrayList<>();
            }
            // Filled from the all-course groups for every contactType, so search always covers all
            // contacts.
            mAllContactList.clear();
            for (AllCourseStudentGroupModelsBean model : bean.getAllCourseStudentGroupModels()) {
                mAllContactList.addAll(model.getCourseStudentIMInfos());
            }
            // If the chosen group list is null, neither branch runs, and the list and empty view
            // keep their previous state.
            if (contactType == CONTACT_TYPE_AT && bean.getHavingCourseStudentGroupModels() != null) {

                if (bean.getHavingCourseStudentGroupModels().size() > 0) {
                    flListView.setVisibility(View.VISIBLE);
                    flEmptyView.setVisibility(View.GONE);

                    List<ContactListBean> contactListBeans = new ArrayList<>();
                    contactListBeans.clear();
                    for (HavingCourseStudentGroupModelsBean havingCourseStudentGroupModelsBean : bean.getHavingCourseStudentGroupModels()) {

                        contactListBeans.addAll(havingCourseStudentGroupModelsBean.getCourseStudentIMInfos());
                    }

                    // For first letters A, A, B, C, C this gives {A=0, B=2, C=3}. Only changes of
                    // letter are recorded, so a letter that reappears after another one maps to
                    // the start of its last run.
                    sectionMap.clear();
                    String lastFirstChart = "";
                    for (int i = 0; i < contactListBeans.size(); i++) {

                        String firstChart = contactListBeans.get(i).getFirstChart();

                        String firstChar = StringUtils.getFirstChar(firstChart);

                        if (!lastFirstChart.equals(firstChar)) {

                            sectionMap.put(firstChar, i);

                            lastFirstChart = firstChar;
                        }
                    }

                    // setLetter draws a header wherever the letter changes, matching the indices
                    // just stored in sectionMap.
                    mAdapter.setData(contactListBeans);
                } else {
                    flListView.setVisibility(View.GONE);
                    flEmptyView.setVisibility(View.VISIBLE);
                }
            } else if (contactType == CONTACT_TYPE_ALL && bean.getAllCourseStudentGroupModels() != null) {

                if (bean.getAllCourseStudentGroupModels().size() > 0) {
                    flListView.setVisibility(View.VISIBLE);
                    flEmptyView.setVisibility(View.GONE);
                    List<ContactListBean> contactListBeans = new ArrayList<>();
                    contactListBeans.clear();
                    for (AllCourseStudentGroupModelsBean allCourseStudentGroupModelsBean : bean.getAllCourseStudentGroupModels()) {
                        contactListBeans.addAll(allCourseStudentGroupModelsBean.getCourseStudentIMInfos());
                    }

                    // Same section-map build as in the having-course branch.
                    sectionMap.clear();
                    String lastFirstChart = "";
                    for (int i = 0; i < contactListBeans.size(); i++) {

                        String firstChart = contactListBeans.get(i).getFirstChart();

                        String firstChar = StringUtils.getFirstChar(firstChart);

                        if (!lastFirstChart.equals(firstChar)) {

                            sectionMap.put(firstChar, i);

                            lastFirstChart = firstChar;
                        }
                    }

                    mAdapter.setData(contactListBeans);
                } else {
                    flListView.setVisibility(View.GONE);
                    flEmptyView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // An unsuccessful reply goes to the same failure path as a request error, which stops
            // the spinner.
            onLoadingFailure(error);
        }
    }

    @Override
    public void onRefresh() {
        // On a swipe the layout is already refreshing, so onLoadingStart returns at once and only
        // the spinner shows.
        mPresenter.getContactList(mKeyWord);
        onLoadingStart("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes do not reload; refreshing then comes from a swipe or the loading layout's
        // retry.
        if (mFirstEnter) {
            autoRefresh();
        }

        mFirstEnter = false;
    }

    @OnClick(R.id.tv_btn_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_cancel) {
            showSearchResult(false);
        }
    }

    @Override
    public void reload() {
        // Called from the loading layout's retry. Loading is marked started before the request,
        // the reverse of onRefresh, so the loading layout's start state is shown.
        onLoadingStart("");
        mPresenter.getContactList(mKeyWord);
    }
}
