/*
 * Builds a leave-school screen with three LeaveSchoolFragment pages in a CustomViewPager, a
 * MagicIndicator tab strip bound to that pager, a course list in a RecyclerView, and a toolbar
 * menu that opens either the scan screen (after camera permission) or the attendance record
 * screen. initEventAndData sets the toolbar and then calls setUpIndicator, which creates
 * mFragmentList; initAdapter's tag listener and onEvent both index that list, so they rely on it
 * having been built first. mCurrentPos is the shared selector: tab title taps write it, and course
 * tag clicks and EventRefreshBean events read it to pick the fragment to refresh. show and hide
 * toggle a red-dot badge on the first tab.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.leave.adapter.LeaveClassAdapter;
import com.garlanix.tg.teacher.leave.adapter.LeaveSchoolTabAdapter;
import com.garlanix.tg.teacher.leave.fragment.LeaveSchoolFragment;
import com.garlanix.tg.teacher.leave.model.EventRefreshBean;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;
import com.garlanix.tg.teacher.leave.widget.CustomViewPager;
import com.garlanix.tg.teacher.leave.widget.LeaveMenuPopupWindow;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class LeaveSchoolActivity extends MVPActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    private LeaveMenuPopupWindow mPopupWindow;

    /**
     * Creates the pages with arguments 1, 2 and 3, then wires the navigator. The navigator's
     * getCount and title text are read from mAdapter, so the tab count and titles always follow
     * the pager adapter.
     */
    private void setUpIndicator() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(LeaveSchoolFragment.newInstance(1));
        mFragmentList.add(LeaveSchoolFragment.newInstance(2));
        mFragmentList.add(LeaveSchoolFragment.newInstance(3));
        mAdapter = new LeaveSchoolTabAdapter(getSupportFragmentManager(), LeaveSchoolActivity.this, mFragmentList);

        viewPager.setAdapter(mAdapter);
        // An offscreen limit equal to the page count (3) keeps all three pages alive instead of
        // letting the pager destroy the ones off screen.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.setScanScroll(false);
        indicator.setBackgroundColor(Color.parseColor("#FFF4F4F4"));

        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 78dp width set below rather than
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(SizeUtils.dp2px(0f));
                indicator.setRoundRadius(2f);
                indicator.setLineWidth(SizeUtils.dp2px(78f));
                indicator.setLineHeight(SizeUtils.dp2px(2f));
                indicator.setColors(Color.parseColor("#FF007EFF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF007EFF"));
                simplePagerTitleView.setTextSize(16f);
                // mCurrentPos is written only here, so it tracks the page chosen by tapping a
                // title.
                simplePagerTitleView.setOnClickListener(v -> {
                    mCurrentPos = index;
                    viewPager.setCurrentItem(index);
                });

                // Every title is wrapped in a BadgePagerTitleView, but only index 0 gets a badge
                // view; the other two are returned without one.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                if (index == 0) {
                    //添加小红点
                    mBadgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                    mBadgeImageView.setVisibility(View.INVISIBLE);
                    badgePagerTitleView.setBadgeView(index == 0 ? mBadgeImageView : null);
                    // Auto-cancel is off, so selecting the first tab does not remove the dot; its
                    // visibility is left entirely to show and hide.
                    badgePagerTitleView.setAutoCancelBadge(false);
                    // Places the dot 36dp in from the title's right edge and 10dp down from its
                    // top.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT, -UIUtil.dip2px(context, 36)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, UIUtil.dip2px(context, 10)));
                }

                return badgePagerTitleView;
            }
        });
        indicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Builds the popup once and reuses it on later taps. Position 0 opens the scan screen only if
     * the camera permission callback reports all granted, otherwise a toast is shown; position 1
     * opens the attendance record screen; the popup is dismissed after any position.
     */
    private void showPopupMenuWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new LeaveMenuPopupWindow(this);
            mPopupWindow.setOnIListener(position -> {
                switch (position) {
                    case 0:
                        PermissionComponent.getCameraPermisstion(LeaveSchoolActivity.this, new PermissionUtils.SingleCallback() {
                            @Override
                            public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                                if (isAllGranted) {
                                    startActivity(LeaveScanActivity.getIntent(mContext));
                                } else {
                                    ToastUtil.showLongToast("请允许摄像头权限后再使用");
                                }
                            }
                        });
                        break;
                    case 1:
                        startActivity(AttendRecordActivity.getIntent(mContext));
                        break;
                }
                mPopupWindow.dismiss();
            });
        }

        mPopupWindow.showAsDropDown(0, mToolbar);
    }

    /**
     * Both hide and show only log when no badge view exists yet, which is the case until the
     * navigator has built the first title.
     */
    public void hide() {
        LogUtils.debugInfo("hide:");
        if (mBadgeImageView != null) {
            mBadgeImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        LogUtils.debugInfo("show:");
        if (mBadgeImageView != null) {
            mBadgeImageView.setVisibility(View.VISIBLE);
        }
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LeaveSchoolActivity.class);
        return intent;
    }

    @OnClick({R.id.rl_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_more) {
            showPopupMenuWindow();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_leave_school;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "学生离校");
        setUpIndicator();
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Index of the tab last tapped; it starts at 0, matching the pager's first page.
     */
    private int mCurrentPos;
    private String mCourseId;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    private List<Fragment> mFragmentList;
    private LeaveSchoolTabAdapter mAdapter;
    /**
     * Backing list shared with LeaveClassAdapter; initAdapter refills it in place so the adapter
     * keeps reading the same list object.
     */
    private List<LeaveInfoListBean.AllLeaveCourseListBean> mList = new ArrayList<>();
    private LeaveClassAdapter mLeaveClassAdapter;

    /**
     * Replaces the list contents and notifies the adapter. The adapter, layout manager and tag
     * listener are set up on the first call only, so leaveType takes effect only then and later
     * calls just swap the data. Example: a call with 5 courses followed by one with 2 leaves mList
     * holding 2 items and the adapter redrawing 2 rows.
     */
    public void initAdapter(List<LeaveInfoListBean.AllLeaveCourseListBean> allLeaveCourseList, int leaveType) {
        mList.clear();
        mList.addAll(allLeaveCourseList);
        if (mLeaveClassAdapter == null) {
            mLeaveClassAdapter = new LeaveClassAdapter(mList, leaveType);
            mRvCourse.setAdapter(mLeaveClassAdapter);
            mRvCourse.setLayoutManager(new LinearLayoutManager(mContext));
            mLeaveClassAdapter.setTagListener(new LeaveClassAdapter.TagListener() {
                @Override
                public void onClick(int position, String tag, int courseId) {
                    // An empty tag is ignored; otherwise the course id is stored as a string (42
                    // becomes "42") and passed to refreshData on the fragment at mCurrentPos.
                    if (!StringUtils.isEmpty(tag)) {
                        mCourseId = String.valueOf(courseId);
                        ((LeaveSchoolFragment) mFragmentList.get(mCurrentPos)).refreshData(mCourseId);
                    }
                }
            });
        }
        mLeaveClassAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread, so the fragment may touch its views; it calls the no-argument
     * refreshData, which does not pass mCourseId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean bean) {
        ((LeaveSchoolFragment) mFragmentList.get(mCurrentPos)).refreshData();
    }

    /**
     * Badge on the first tab title; null until the navigator builds that title.
     */
    private ImageView mBadgeImageView;
    private CommonNavigator mCommonNavigator;
}
