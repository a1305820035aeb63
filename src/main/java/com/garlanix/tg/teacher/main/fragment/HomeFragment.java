/*
 * Builds the teacher home screen from a fixed four-icon grid, an ad banner, today's course list
 * and a four-cell hot-list section. Each resume calls onRefresh, and loadNext asks the presenter
 * for today's timetable and the hot list. The presenter answers through the HomeContract.View
 * callbacks. These feed the list base class, the banner and the shared teacherHotListBeans list.
 * The live button goes through checkLive, and its answer opens either the live history screen or
 * the create-live screen.
 */
package com.garlanix.tg.teacher.main.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.common.utils.ScreenUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.http.model.AdListModle;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.im.activity.MessageActivity;
import com.garlanix.tg.teacher.leave.activity.LeaveSchoolActivity;
import com.garlanix.tg.teacher.main.adapter.HomeIconAdapter;
import com.garlanix.tg.teacher.main.adapter.RvTeacherHotListAdapter;
import com.garlanix.tg.teacher.main.adapter.TodayCourseAdapter;
import com.garlanix.tg.teacher.main.adapter.banner.ImageAdapter;
import com.garlanix.tg.teacher.main.bean.HomeIconBean;
import com.garlanix.tg.teacher.main.bean.TeacherHotListBean;
import com.garlanix.tg.teacher.main.bean.TeachersHotListBean;
import com.garlanix.tg.teacher.main.contract.HomeContract;
import com.garlanix.tg.teacher.main.presenter.HomePresenter;
import com.garlanix.tg.teacher.ui.live.activity.CreateLiveActivity;
import com.garlanix.tg.teacher.ui.live.activity.LiveHistoryActivity;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.TimeUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class HomeFragment extends BaseListFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rv_icon)
    RecyclerView mRvIcon;
    @BindView(R.id.rv_teacher_hot_list)
    RecyclerView rvTeacherHotList;
    @BindView(R.id.ll_hot_list)
    LinearLayout llHotList;
    @BindView(R.id.banner)
    Banner<AdListModle, ImageAdapter> mBanner;
    private TodayCourseAdapter mAdapter;
    private HomeIconAdapter mHomeIconAdapter;
    /**
     * Read once when the fragment is built and used only to size the banner.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private RvTeacherHotListAdapter rvTeacherHotListAdapter;
    /**
     * Backing list shared with rvTeacherHotListAdapter, which is created once. It is cleared and
     * refilled in place so that notifyDataSetChanged makes the existing adapter show the new
     * entries.
     */
    List<TeacherHotListBean> teacherHotListBeans = new ArrayList<>();

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    //初始化广告
    private void initAdList(List<AdListModle> list) {
        // An empty ad list hides the banner. Otherwise the outline, height and adapter are
        // reapplied on every successful timetable load.
        if (ListUtils.isEmpty(list)) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            // Outline clipping exists only from API 21, so older devices show the banner with
            // square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //圆角
                mBanner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        //四个参数依次为左上角的x、y坐标和右下角的x、y坐标
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 24);
                    }
                });
                // Without clip-to-outline the outline affects only shadows, and the rounded
                // corners would not cut the images.
                mBanner.setClipToOutline(true);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
            // Keeps a 690:276 shape tied to screen width. For example, a 1080 px screen gives 1080
            // * 276 / 690 = 432 px. Multiplying before dividing keeps precision in integer math.
            layoutParams.height = screenWidth * 276 / 690;
            mBanner.setLayoutParams(layoutParams);
            //广告
            mBanner.setAdapter(new ImageAdapter(list))
                    .setIndicator(new CircleIndicator(getContext()));
        }
    }

    private void initAdapter() {
        // The null guard means repeated calls neither rebuild the grid nor add a second click
        // listener.
        if (mHomeIconAdapter == null) {
            mHomeIconAdapter = new HomeIconAdapter(Arrays.asList(
                    new HomeIconBean(R.mipmap.ic_sign, "\u5b66\u751f\u7b7e\u5230", 1),
                    new HomeIconBean(R.mipmap.ic_dynamic, "\u8bfe\u5802\u52a8\u6001", 2),
                    new HomeIconBean(R.mipmap.ic_leave_school, "\u5b66\u751f\u79bb\u6821", 3),
                    new HomeIconBean(R.mipmap.ic_message, "\u5373\u65f6\u6d88\u606f", 4)
            ));
            mRvIcon.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            mRvIcon.setAdapter(mHomeIconAdapter);
            mHomeIconAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
                // Actions are chosen by each bean's tag rather than its position, so reordering
                // the icon list keeps every action with its icon.
                int tag = mHomeIconAdapter.getItem(position).getTag();
                switch (tag) {
                    case 1:
                        CommonH5ParentActivity.startActivity(mActivity, getString(R.string.home_student_sign_link));
                        break;
                    case 2:
                        JumpUtil.jumpFlutter(requireContext(), "/dynamicFeedback");
                        break;
                    case 3:
                        startActivity(LeaveSchoolActivity.getIntent(mActivity));
                        break;
                    case 4:
                        startActivity(MessageActivity.getIntent(mActivity));
                        break;
                    default:
                        break;
                }
            });
        }
    }

    private void setRvTeacherHotList() {
        // The first call builds the adapter over teacherHotListBeans in a four-column grid. Later
        // calls only refresh it, because the list is changed in place.
        if (rvTeacherHotListAdapter == null) {
            rvTeacherHotListAdapter = new RvTeacherHotListAdapter(teacherHotListBeans, getContext());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            rvTeacherHotList.setLayoutManager(gridLayoutManager);
            rvTeacherHotList.setAdapter(rvTeacherHotListAdapter);
        } else {
            rvTeacherHotListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_live})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live:
                // The id sent is the logged-in teacher's, taken from UserLoginManager. Nothing
                // happens if no presenter has been injected.
                if (mPresenter != null) {
                    mPresenter.checkLive(UserLoginManager.getInstance().getTeacherListBean().getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void checkLiveSuccess(boolean isSuccess, boolean isLive, RequestError requestError) {
        // On success, isLive picks the destination: a running live session opens the history
        // screen, and otherwise the create screen opens. On failure only the error message is
        // shown.
        if (isSuccess) {
            if (isLive) {
                startActivity(new Intent(getActivity(), LiveHistoryActivity.class));
            } else {
                startActivity(new Intent(getActivity(), CreateLiveActivity.class));
            }
        } else {
            ToastUtil.showLongToast(requestError.getMsg());
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        // Built lazily once. A course tap opens the home_today_course_link string followed
        // directly by that course's id.
        if (mAdapter == null) {
            mAdapter = new TodayCourseAdapter();
            mAdapter.setOnRecyclerViewItemClickListener((view, position) ->
                    CommonH5ParentActivity.startActivity(mActivity, getString(R.string.home_today_course_link) + mAdapter.getItem(position).getId())
            );
        }
        return mAdapter;
    }

    @Override
    protected int getIndexPage() {
        // Starting page index handed to the list base class.
        return 0;
    }

    @Override
    public void getTeacherHotListSuccess(boolean isSuccess, HttpResult httpResult, RequestError requestError) {
        if (isSuccess) {
            // The list is cleared first, so a response that fails the size check leaves it empty
            // while the section is hidden.
            teacherHotListBeans.clear();
            List<TeacherHotListBean> list = ((TeachersHotListBean)httpResult.getResult()).getRankPagination().getList();
            TeacherHotListBean myRank = ((TeachersHotListBean)httpResult.getResult()).getMyRank();
            // The section shows only when exactly three ranked entries come back. The user's own
            // rank is then appended as a fourth cell, filling one row of the four-column grid.
            if (list != null && list.size() == 3) {
                llHotList.setVisibility(View.VISIBLE);
                teacherHotListBeans.addAll(list);
                teacherHotListBeans.add(myRank);
                setRvTeacherHotList();
            } else {
                llHotList.setVisibility(View.GONE);
            }
        } else {
            // Hot-list errors go to the same failure handling as timetable errors.
            onLoadingFailure(requestError);
        }
    }

    @Override
    public void getTimetableListSuccess(boolean isSuccess, HttpPager httpPager, RequestError requestError) {
        if (isSuccess) {
            // One pager carries both the course page for the base list and the ad list for the
            // banner.
            onLoadingComplete();
            onLoadingSucceed(httpPager);
            initAdList(httpPager.getAdList());
        } else {
            onLoadingFailure(requestError);
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initAdapter();
        setRvTeacherHotList();
        //轮播图
        mBanner.addBannerLifecycleObserver(this);
        // The RecyclerView takes the touches, so a finger lifted on the grid is passed on as a
        // click on the whole section. Returning false still lets the RecyclerView handle the event
        // itself.
        rvTeacherHotList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    llHotList.performClick();
                }

                return false;
            }
        });
        llHotList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both direct section clicks and forwarded grid taps open the ranking page in the
                // in-app browser.
                startActivity(CommonH5ParentActivity.getBrowserIntent(getContext(), "/#/rankList"));
            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void loadNext(int page) {
        if (mPresenter != null) {
            mPresenter.getTimetableList(TimeUtil.getCurrentTimeStr("yyyy-MM-dd"));
            mPresenter.getTeacherHotList("3", "1", "1", "11", "101", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment becomes visible again, such as after returning from a
        // screen it opened.
        onRefresh();
    }

}
