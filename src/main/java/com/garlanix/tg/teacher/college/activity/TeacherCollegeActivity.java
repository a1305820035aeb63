/*
 * Shows a paged video list. On creation it asks the presenter for page 1 of 10 items, and
 * getDataSuccess appends every page the presenter returns. Scrolling to the bottom requests the
 * next page, and pull-to-refresh empties the list and starts again from page 1. The adapter is
 * built on the first successful response and only notified on later ones. isLoadingMore stops the
 * scroll listener from issuing a second request before a response arrives.
 */
package com.garlanix.tg.teacher.college.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.college.adapter.RvVideoListAdapter;
import com.garlanix.tg.teacher.college.bean.VideoListBean;
import com.garlanix.tg.teacher.college.contract.TeacherCollegeContract;
import com.garlanix.tg.teacher.college.presenter.TeacherCollegePresenter;
import com.garlanix.tg.teacher.face.bean.TaskEventBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherCollegeActivity extends MVPActivity<TeacherCollegePresenter> implements TeacherCollegeContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    /**
     * Backing list shared with the adapter, so changes here appear after notifyDataSetChanged.
     */
    private List<VideoListBean> videoListBeanList = new ArrayList<>();
    private RvVideoListAdapter adapter;
    private boolean isLoadingMore = false;

    /**
     * Explicit intent for opening this screen from any context.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TeacherCollegeActivity.class);
        return intent;

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_college;
    }

    /**
     * The first call wires the adapter, layout manager and scroll listener; later calls only
     * refresh the existing adapter.
     */
    private void setRvVideoList() {
        if (null == adapter) {
            adapter = new RvVideoListAdapter(videoListBeanList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvVideoList.setLayoutManager(linearLayoutManager);
            rvVideoList.setAdapter(adapter);

            rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //滚到底部时加载下一页
                    if (isSlideToBottom(recyclerView)) {
                        //只有已加载的都是满页时才请求下一页
                        if (!isLoadingMore && videoListBeanList.size() > 0 && videoListBeanList.size()
                                % 10 == 0) {
                            isLoadingMore = true;
                            getVideoList("" + (videoListBeanList.size() / 10 + 1)
                                    , "10");
                        }
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataSuccess(boolean isSuccess, HttpPager httpPager, RequestError requestError) {
        // Cleared on every response, success or not, so a failed page can be requested again by
        // scrolling.
        isLoadingMore = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            // A null page list leaves both the list and the adapter unchanged.
            if (null != httpPager.getList()) {
                videoListBeanList.addAll(httpPager.getList());
                setRvVideoList();
            }
        }
    }

    /**
     * @param page     页码
     * @param pageSize 一页加载多少数据
     */
    void getVideoList(String page, String pageSize) {
        // Requests are skipped when no presenter has been injected; page numbers start at 1 and
        // are passed as strings.
        if (null != mPresenter) {
            (mPresenter).getData(page, pageSize);
        }
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "教师学院");
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing before the request means the refreshed first page starts from an empty
            // list; setRvVideoList then redraws the emptied list.
            videoListBeanList.clear();
            getVideoList("1", "10");
            setRvVideoList();
        });
        getVideoList("1", "10");
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the members injector.
        getActivityComponent().inject(this);
    }

    /**
     * 判断是否滚到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // True when the visible extent plus the scroll offset reaches the full scroll range, so
        // nothing is left below; for example, extent 800 plus offset 1200 reaches range 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView
                .computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Posts an event on the default bus before the screen closes, so subscribers can react.
        EventBus.getDefault().post(new TaskEventBean());
        super.onBackPressed();
    }
}
