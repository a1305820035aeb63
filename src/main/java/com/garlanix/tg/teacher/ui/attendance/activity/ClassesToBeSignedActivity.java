/*
 * Shows a paged list of course entries for one school, with pull-to-refresh, bottom-of-scroll
 * paging and a dialog that switches school when the server lists more than one. schoolid starts
 * from the "schoolId" intent extra, is replaced by the server's current school id or by the
 * dialog's choice, and is sent with each request. courseTimeTables backs the adapter and sets page
 * numbers from its size, so every full reload clears it first. getResignListSuccess appends a
 * page, while getResignListSuccess1 replaces or removes only the row last clicked, whose position
 * and id are kept in rvIndex and rvId.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.ui.attendance.adapter.RvToBeSigendAdapter;
import com.garlanix.tg.teacher.ui.attendance.bean.ResignListBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ClassesToBeSignedContract;
import com.garlanix.tg.teacher.ui.attendance.dialog.ExchangeSchoolDialog;
import com.garlanix.tg.teacher.ui.attendance.presenter.ClassesToBeSignedPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待补签课程
 */
public class ClassesToBeSignedActivity extends MVPActivity<ClassesToBeSignedPresenter> implements ClassesToBeSignedContract.View {

    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_change)
    ImageView imgChange;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rv_to_be_sigend)
    RecyclerView rvToBeSigend;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    private RvToBeSigendAdapter rvToBeSigendAdapter;
    /**
     * Every loaded row across pages; its size divided by 10 gives the next page minus one.
     */
    private List<ResignListBean.CourseTimeTables> courseTimeTables = new ArrayList<>();
    private String schoolid = "";//接收传过来的校区id
    private long schoolidLong = 0;
    /**
     * Schools from the last reply that listed more than one; the switch dialog is built from it
     * and onOkClick indexes it by position.
     */
    private List<SchoolBean> mList = new ArrayList<>();

    /**
     * The school id travels as the "schoolId" extra, which initEventAndData reads into schoolid.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("schoolId", id);
        intent.setClass(context, ClassesToBeSignedActivity.class);
        return intent;
    }

    /**
     * The first call creates the adapter and layout manager and registers the row click handler;
     * every later call only notifies the adapter.
     */
    private void setRvToBeSigend() {
        if (rvToBeSigendAdapter == null) {
            rvToBeSigendAdapter = new RvToBeSigendAdapter(courseTimeTables, this);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
            rvToBeSigend.setLayoutManager(layoutmanager);
            rvToBeSigend.setAdapter(rvToBeSigendAdapter);

            rvToBeSigendAdapter.setOnClicks(new RvToBeSigendAdapter.OnClicks() {
                @Override
                public void onClick(int position, long id) {
                    // Kept so that getResignListSuccess1 knows which row to update or drop when
                    // its reply comes.
                    rvIndex = position;
                    rvId = id;
                }
            });
        } else {
            rvToBeSigendAdapter.notifyDataSetChanged();
        }
    }


    //设置tabbar高度
    private void setTabBarHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }

    //切换校区弹窗
    private void showDialog() {
        // Long.valueOf parses schoolid, so schoolid must hold a decimal number whenever the switch
        // button is tapped.
        ExchangeSchoolDialog dialog = new ExchangeSchoolDialog(ClassesToBeSignedActivity.this, mList, Long.valueOf(schoolid));
        dialog.setOkOnclickListener(new ExchangeSchoolDialog.OnOkClickListener() {
            @Override
            public void onOkClick(int position) {
                // Clearing first makes the page "1", and schoolid must be switched before the
                // request so the new school is the one sent.
                courseTimeTables.clear();
                setRvToBeSigend();
                schoolid = "" + mList.get(position).getSchoolId();
                if (mPresenter != null) {
                    mPresenter.getResignList(ClassesToBeSignedActivity.this, "" + (courseTimeTables.size() / 10 + 1), "10", schoolid);
                }
            }
        });
        dialog.show();
    }

    /**
     * Stops the spinner in every case; on failure nothing else changes.
     */
    @Override
    public void getResignListSuccess(boolean isSuccess, ResignListBean httpPager, RequestError requestError) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            tvSchoolName.setText("" + httpPager.getCurrentSchoolName());
            if (httpPager.getCourseTimeTables() != null) {
                if (httpPager.getCourseTimeTables().size() > 0) {
                    // Appends the page; an empty or null list leaves existing rows untouched.
                    courseTimeTables.addAll(httpPager.getCourseTimeTables());
                }
            }
            // The intent or dialog value is kept unless the server returns a non-empty id.
            if (httpPager.getCurrentSchoolId() != null) {
                if (!httpPager.getCurrentSchoolId().equals("")) {
                    schoolid = "" + httpPager.getCurrentSchoolId();
                }
            }

            // mList is replaced only when more than one school comes back, so with one school or
            // none it keeps its previous contents while the switch button hides.
            if (httpPager.getSchoolList() != null && httpPager.getSchoolList().size() > 1) {
                imgChange.setVisibility(View.VISIBLE);
                mList.clear();
                mList.addAll(httpPager.getSchoolList());
            } else {
                imgChange.setVisibility(View.GONE);
            }

            // With no rows, the description and title are hidden. With rows, the title takes the
            // visibility set by role, as in initEventAndData.
            if (courseTimeTables != null) {
                if (courseTimeTables.size() > 0) {
                    tvNull.setVisibility(View.GONE);
                    tvDesc.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    tvNull.setVisibility(View.VISIBLE);
                    tvDesc.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                }
            }

            setRvToBeSigend();
        }
    }

    /**
     * Updates one row in place instead of appending. The reply is scanned for entries whose id
     * equals rvId, and each match is written at rvIndex, so the last match wins. No match, or a
     * null or empty list, removes that row. Example: rvIndex 2 and rvId 57; if an entry with id 57
     * is present, row 2 becomes it, otherwise row 2 is removed and later rows shift up. Unlike
     * getResignListSuccess it leaves tvDesc and tvTitle as they were.
     */
    @Override
    public void getResignListSuccess1(boolean isSuccess, ResignListBean httpPager, RequestError requestError) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            tvSchoolName.setText("" + httpPager.getCurrentSchoolName());
            if (httpPager.getCourseTimeTables() != null && httpPager.getCourseTimeTables().size() > 0) {
                List<ResignListBean.CourseTimeTables> list = new ArrayList<>();
                list.addAll(httpPager.getCourseTimeTables());

                // 用刷新后的数据替换被点击的那一项，找不到则移除
                int matchCount = 0;
                // matchCount only records whether any entry matched; the index written is always
                // rvIndex, whatever position i the match had in the reply.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == rvId) {
                        matchCount = matchCount + 1;
                        courseTimeTables.set(rvIndex, list.get(i));
                    }
                }
                if (matchCount == 0) {
                    courseTimeTables.remove(rvIndex);
                }
            } else {
                courseTimeTables.remove(rvIndex);
            }

            // As in getResignListSuccess, the server's school id is taken only when non-null and
            // non-empty.
            if (httpPager.getCurrentSchoolId() != null && !httpPager.getCurrentSchoolId().equals("")) {
                schoolid = "" + httpPager.getCurrentSchoolId();
            }


            if (httpPager.getSchoolList() != null && httpPager.getSchoolList().size() > 1) {
                imgChange.setVisibility(View.VISIBLE);
                mList.clear();
                mList.addAll(httpPager.getSchoolList());
            } else {
                imgChange.setVisibility(View.GONE);
            }

            // Only the empty text is toggled here; title and description keep their current
            // visibility.
            if (courseTimeTables != null) {
                if (courseTimeTables.size() > 0) {
                    tvNull.setVisibility(View.GONE);
                } else {
                    tvNull.setVisibility(View.VISIBLE);
                }
            }

            setRvToBeSigend();
        }
    }

    /**
     * True when the visible extent plus the scroll offset reaches the total range, which also
     * holds when the content is too short to scroll.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Returns 0 when the platform dimen is not found, which leaves the bar image zero pixels high.
     */
    protected int getStateBar() {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected void initEventAndData() {
        setTabBarHeight();
        // The extra becomes the starting school id for every request until a reply or the dialog
        // replaces it.
        schoolid = getIntent().getStringExtra("schoolId");

        // Role type 1 shows the title and gets the first description text; every other role hides
        // the title and gets the second text.
        if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvDesc.setText("*请对未考勤学生进行考勤补签或请假，避免影响平台结算。");
        } else {
            tvTitle.setVisibility(View.GONE);
            tvDesc.setText("*请督促老师对未考勤学生进行考勤补签，避免影响平台结算，没有打卡的课需先让老师申请补卡。");
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptied before the request so the page computed below is "1".
                courseTimeTables.clear();
                setRvToBeSigend();
                if (mPresenter != null) {
                    mPresenter.getResignList(ClassesToBeSignedActivity.this, "" + (courseTimeTables.size() / 10 + 1), "10", schoolid);
                }
            }
        });

        // Paging listens on the NestedScrollView, not the RecyclerView.
        nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The direction and top checks only log.
                if (scrollY > oldScrollY) {
                    Log.e("=====", "下滑");
                }
                if (scrollY < oldScrollY) {
                    Log.e("=====", "上滑");
                }

                if (scrollY == 0) {
                    Log.e("=====", "滑倒顶部");
                }

                // The bottom is reached when scrollY equals the child's height minus the view's
                // height; for a 2400 px child in a 1600 px view that is scrollY 800. The row count
                // then has to be a nonzero multiple of 10, as with 20 rows asking for page 3.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.e("=====", "滑倒底部");
                    if (courseTimeTables.size() >= 10) {
                        if (courseTimeTables.size() % 10 == 0) {

                            if (mPresenter != null) {
                                mPresenter.getResignList(ClassesToBeSignedActivity.this, "" + (courseTimeTables.size() / 10 + 1), "10", schoolid);
                            }
                        }
                    }
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassesToBeSignedActivity.this.finish();
            }
        });

        // The button is only visible when the last reply listed more than one school.
        imgChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_classes_to_be_signed;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Runs on every return to the screen and reloads page 1 for the current schoolid, dropping the
     * loaded rows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            courseTimeTables.clear();
            setRvToBeSigend();
            mPresenter.getResignList(ClassesToBeSignedActivity.this, "" + (courseTimeTables.size() / 10 + 1), "10", schoolid);
        }
    }

    /**
     * Position and id of the last clicked row, read by getResignListSuccess1; both are 0 until a
     * row is clicked.
     */
    private int rvIndex = 0;
    private long rvId = 0;
}
