/*
 * Shows the outcome of syncing temporary attendance into formal attendance. initEventAndData sizes
 * the top placeholder, creates the adapter and requests the result for the id extra, and
 * pull-to-refresh repeats the same request. getNotifyResultSuccess stops the refresh spinner,
 * writes a header naming the school, refills the list and expands only its first item. The second
 * header icon calls CustomerHelper.login.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.components.CustomerHelper;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.RvSynchronizationAdapter;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvSynchronizationBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.SynchronizationResultsBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.contract.SynchronizationResultsContract;
import com.garlanix.tg.teacher.ui.temporaryClasses.presenter.SynchronizationResultsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SynchronizationResultsActivity extends MVPActivity<SynchronizationResultsPresenter> implements SynchronizationResultsContract.View {
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_synchronization)
    RecyclerView rvSynchronization;
    @BindView(R.id.tv_title_school)
    TextView tvTitleSchool;

    /**
     * Handed to the adapter once and then only cleared and refilled, so it stays the object the
     * adapter was built with.
     */
    private List<RvSynchronizationBean> rvSynchronizationBeans = new ArrayList<>();
    private RvSynchronizationAdapter rvSynchronizationAdapter;

    /**
     * The id key must match the two reads in initEventAndData.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, SynchronizationResultsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Looks up the platform status_bar_height dimension by name. getIdentifier returns 0 when it
     * is not found, and the height then falls back to 0, so the placeholder collapses.
     */
    protected int getStateBar() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    //顶部占位视图高度设为状态栏高度
    private void setTabBarHeight() {
        // The cast requires imgTabBar's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_synchronization_results;
    }

    @Override
    protected void initEventAndData() {
        setTabBarHeight();
        // The adapter is created here before any request, so each response only has to notify it.
        setRvSynchronization();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    // Each refresh re-reads the same id extra; the spinner is stopped in
                    // getNotifyResultSuccess.
                    mPresenter.getNotifyResult(SynchronizationResultsActivity.this, getIntent().getStringExtra("id"));
                }
            }
        });
        if (mPresenter != null) {
            mPresenter.getNotifyResult(this, getIntent().getStringExtra("id"));
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void setRvSynchronization() {
        if (rvSynchronizationAdapter == null) {
            rvSynchronizationAdapter = new RvSynchronizationAdapter(this, rvSynchronizationBeans);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvSynchronization.setLayoutManager(mLayoutManager);
            rvSynchronization.setAdapter(rvSynchronizationAdapter);
        } else {
            rvSynchronizationAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back, R.id.img_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_kefu:
                CustomerHelper.login(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void getNotifyResultSuccess(boolean is, SynchronizationResultsBean bean, RequestError error) {
        // Stopped before checking is, so a failed refresh does not leave the spinner running.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // On failure bean is not touched, and the header and rows stay as they were.
        if (is) {
            // The school name and the pointer to the attendance records are rendered in #007EFF
            // through the one-argument Html.fromHtml.
            Spanned spanned = Html.fromHtml("您在<font color='#007EFF'>" + bean.getSchoolName()
                    + "</font>的临时考勤已同步为正式考勤，请检查同步结果是否有误，您也可在" +
                    "<font color='#007EFF'>考勤记录中查看</font>到相应的正式考勤记录，如有疑问请与客服联系。");
            tvTitleSchool.setText(spanned);
            // Cleared first, so a null or empty model list leaves the list empty.
            rvSynchronizationBeans.clear();
            if (bean.getTeacherSyncTempCourseModels() != null && bean.getTeacherSyncTempCourseModels().size() > 0) {
                rvSynchronizationBeans.addAll(bean.getTeacherSyncTempCourseModels());
            }
            if (rvSynchronizationBeans != null && rvSynchronizationBeans.size() > 0) {
                // Marks only the first row as shown, e.g. three rows become true, false, false.
                for (int i = 0; i < rvSynchronizationBeans.size(); i++) {
                    if (i == 0) {
                        rvSynchronizationBeans.get(i).setShow(true);
                    } else {
                        rvSynchronizationBeans.get(i).setShow(false);
                    }
                }
            }
            setRvSynchronization();
        }
    }
}
