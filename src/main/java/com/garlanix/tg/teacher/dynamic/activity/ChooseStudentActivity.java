/*
 * Lets the user pick students of one course and returns the picks to the caller. A positive
 * courseId extra makes the presenter load the students. Its callback, getCourseStudentList, stores
 * the list, builds ChooseAdapter with the earlier picks from the ChooseList extra, and sets the
 * icon pair to match. The icons and tv_all pass a select flag to the adapter. Confirm maps the
 * adapter's true entries back to list positions and finishes with RESULT_OK.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.adapter.ChooseAdapter;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.contract.ChooseStContract;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStPresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择学生
 *
 */
public class ChooseStudentActivity extends MVPActivity<ChooseStPresenter> implements ChooseStContract.View {
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;  //toolbar_title
    @BindView(R.id.tv_confirm)
    TextView tvConfirm; //确定

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.iv_no_choose)
    ImageView ivNoChoose;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Read from the courseId extra with default 0, and only values above 0 start a load.
     */
    private int mCourseId;
    /**
     * Holds the latest server list, and on confirm the adapter map's integer keys are used as
     * indexes into it.
     */
    private List<RightBean> mList;
    /**
     * Stays null until a load succeeds, so clicks before that do nothing.
     */
    private ChooseAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_student;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "选择学生");
        mCourseId = getIntent().getIntExtra("courseId", 0);
        tvConfirm.setTextColor(getResources().getColor(R.color.color_7eff));
        tvConfirm.setEnabled(true);

        // With no usable course id nothing is requested, the adapter is never built and every
        // click returns early.
        if (mCourseId > 0) {
            mPresenter.getCourseStudentList(mCourseId);
        }
    }

    @OnClick({R.id.iv_choose, R.id.iv_no_choose, R.id.tv_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (mAdapter == null) {
            return;
        }
        switch (view.getId()) {
            // Selects everything through the adapter and swaps the unselected icon for ivChoose.
            case R.id.iv_no_choose: //不选中
                mAdapter.setChoose(true);
                choose(View.GONE, View.VISIBLE);
                break;
            // Passes false to the adapter and shows ivNoChoose again.
            case R.id.iv_choose: //选中
                mAdapter.setChoose(false);
                choose(View.VISIBLE, View.GONE);
                break;
            case R.id.tv_all:  //选择所有
                mAdapter.setChoose(true);
                choose(View.GONE, View.VISIBLE);
                break;
            case R.id.tv_confirm: //确定
                // Keeps only entries whose value is true, each key being a position in mList. The
                // result is sent as the RightList extra, and it is an ArrayList, so the
                // Serializable cast holds.
                List<RightBean> mlist = new ArrayList<>();
                Set<Map.Entry<Integer, Boolean>> entries = mAdapter.getMap().entrySet();
                for (Map.Entry<Integer, Boolean> entry : entries
                ) {
                    if (entry.getValue()) {
                        mlist.add(mList.get(entry.getKey()));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("RightList", (Serializable) mlist);
                setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }

    /**
     * The first argument goes to ivNoChoose and the second to ivChoose, so choose(GONE, VISIBLE)
     * shows the all-selected state.
     */
    private void choose(int gone, int visible) {
        ivNoChoose.setVisibility(gone);
        ivChoose.setVisibility(visible);
    }

    @Override
    public void getCourseStudentList(boolean result, List<RightBean> list, RequestError error) {
        // On failure the screen keeps its state and no adapter is created.
        if (result) {
            mList = list;
            // Holds the caller's earlier picks; when absent, the all-selected check is skipped.
            List<PublicLocalBean.FilterBean> chooseList = (List<PublicLocalBean.FilterBean>) getIntent().getSerializableExtra("ChooseList");
            //判断是否全部选中
            int chooseLevel = 0;
            // Counts id matches between earlier picks and loaded students, and runs only when
            // there are at least as many earlier picks as students. Example: 3 students and 4
            // picks covering all three childIds push chooseLevel to 3, which shows the
            // all-selected icon.
            if (!ListUtils.isEmpty(chooseList) && !ListUtils.isEmpty(list)) {
                if (list.size() <= chooseList.size()) {
                    for (int i = 0; i < chooseList.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (chooseList.get(i).getId() == list.get(j).getChildId()) {
                                chooseLevel++;
                            }
                            if (chooseLevel == list.size()) {
                                choose(View.GONE, View.VISIBLE);
                            }
                        }
                    }
                }
            }
            LogUtils.debugInfo("mList:" + mList);
            mAdapter = new ChooseAdapter(mList, chooseList);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(mAdapter);
            mAdapter.setListener(new ChooseAdapter.IRightListener() {
                // Walks the adapter's map. The first false value shows the unselected icon and
                // stops the walk. If every value is true, size reaches the map size, for example 2
                // of 2, and the selected icon shows. An empty map leaves the icons as they are.
                @Override
                public void onChoose() {
                    int size = 0;
                    Collection<Boolean> set = mAdapter.getMap().values();
                    for (Boolean b : set
                    ) {
                        if (!b) {
                            choose(View.VISIBLE, View.GONE);
                            break;
                        } else {
                            size++;
                        }
                        if (size == mAdapter.getMap().size()) {
                            choose(View.GONE, View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onNoChoose() {
                    choose(View.VISIBLE, View.GONE);
                }
            });
        }
    }
}
