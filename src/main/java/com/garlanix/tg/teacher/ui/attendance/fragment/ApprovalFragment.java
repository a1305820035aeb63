/*
 * Shows a paged list of approval items fetched by the presenter for the type given in the fragment
 * arguments. It supports pull-to-refresh, loads more on scrolling to the bottom, and shows a
 * placeholder when the list is empty. Every request asks for 10 items and derives the page number
 * from the current list size. The presenter's callback appends the results, clears the loading
 * flags and refreshes the adapter. The first load, pull-to-refresh and a StartBean event on the
 * EventBus all clear the list and request page 1.
 */
package com.garlanix.tg.teacher.ui.attendance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.ui.attendance.adapter.RecyclerViewAdapter;
import com.garlanix.tg.teacher.ui.attendance.bean.ApprovalBean;
import com.garlanix.tg.teacher.ui.attendance.bean.StartBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ApprovalFragmentContract;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalFragment extends BaseMVPFragment<ApprovalFragmentPresenter> implements ApprovalFragmentContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Created once and bound to approvalBeans itself, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private RecyclerViewAdapter recyclerViewNoAdapter;
    /**
     * Replaced in initEventAndData by the "type" argument, then sent with every request.
     */
    private String type = "0";
    private List<ApprovalBean> approvalBeans = new ArrayList<>();
    /**
     * Stops further page requests while one is in flight, and is reset when the presenter calls
     * back.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approval;
    }

    @Override
    protected void load() {

    }
    /**
     * The first call creates the adapter, layout manager and scroll listener, and later calls only
     * tell the adapter that the shared list changed.
     */
    private void setRecyclerViewNo(){
        if (recyclerViewNoAdapter==null) {
            recyclerViewNoAdapter = new RecyclerViewAdapter(approvalBeans,getContext());
            LinearLayoutManager linearLayout=new LinearLayoutManager(getContext());
            recyclerView.setAdapter(recyclerViewNoAdapter);
            recyclerView.setLayoutManager(linearLayout);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView,dx,dy);
                    // Requests the next page only at the bottom, with at least one full page
                    // loaded and a size that is a multiple of 10, so a short last page stops
                    // paging. With 20 items it asks for page 20/10+1 = 3, and with 23 items it
                    // asks for nothing.
                    if (isSlideToBottom(recyclerView)&&approvalBeans.size() >= 10){
                        if ((approvalBeans.size() % 10) == 0){
                            if(mPresenter != null && !loadingMore){
                                loadingMore = true;
                                mPresenter.getSuperviseListGet(getActivity(), (approvalBeans.size()/10 + 1) + "", "10",type);
                            }
                        }
                    }
                }
            });
        } else {
            recyclerViewNoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSuperviseListGetSuccess(boolean status, HttpPager response, RequestError error) {
        // Cleared first so load-more works again after this response, and the spinner stops
        // whether status is true or false.
        loadingMore = false;
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (status){
            if (approvalBeans != null && approvalBeans.size() == 0) {
                approvalBeans.clear();
            }
            // Results are appended, which is why every reload clears the list before asking for
            // page 1.
            if (response.getList() != null && response.getList().size() > 0) {
                approvalBeans.addAll(response.getList());
            }
            // tvNull is visible only when the list ends up empty.
            if (approvalBeans != null && approvalBeans.size() > 0) {
                tvNull.setVisibility(View.GONE);
            } else {
                tvNull.setVisibility(View.VISIBLE);
            }
            setRecyclerViewNo();
        }
    }


    @Override
    protected void initEventAndData() {
        // The guard keeps a repeated initialisation from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment needs arguments carrying a "type" string, which is passed through to each
        // request.
        type = getArguments().getString("type");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes the page number 0/10+1 = 1 and redraws the empty list while
                // the request runs.
                approvalBeans.clear();
                setRecyclerViewNo();
                if(mPresenter != null){
                    mPresenter.getSuperviseListGet(getActivity(), (approvalBeans.size()/10 + 1) + "", "10",type);
                }
            }
        });
        if(mPresenter != null){
            approvalBeans.clear();
            setRecyclerViewNo();
            mPresenter.getSuperviseListGet(getActivity(), (approvalBeans.size()/10 + 1) + "", "10",type);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    // 判断列表是否已滑到底部
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // Counts as bottom when the visible height plus the scrolled distance reaches the total
        // content height; for example, extent 800 + offset 1200 >= range 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread because it touches views; it reloads from page 1 just as
     * pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartBean startBean) {
        if(mPresenter != null){
            approvalBeans.clear();
            setRecyclerViewNo();
            mPresenter.getSuperviseListGet(getActivity(), (approvalBeans.size()/10 + 1) + "", "10",type);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
