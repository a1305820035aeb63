/*
 * Lets the teacher pick students across several groups at once and returns every group's picks
 * together. The left list of groups comes from the presenter and drives a pager that holds one
 * RightNewFragment per group. startForResult passes a preselected group id and an optional earlier
 * selection, which initEventAndData reads before asking the presenter for groups.
 * getLeftTeacherIdSuccess then builds the adapter, the pages and the starting position. The
 * fragment list and the adapter share one index order, which getPublicDynamicHelperModel relies on
 * when it pairs each page with its group id. Confirming returns the visible group plus a map of
 * picks from every group.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.adapter.LeftAdapter;
import com.garlanix.tg.teacher.dynamic.bean.LeftStudentBean;
import com.garlanix.tg.teacher.dynamic.contract.ChooseStudentContract;
import com.garlanix.tg.teacher.dynamic.fragment.RightNewFragment;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStudentPresenter;
import com.garlanix.tg.teacher.dynamic.widget.NoScrollViewPager;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.ui.live.model.PublicDynamicHelperModel;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view side of ChooseStudentContract. The presenter is injected in initInject, which
 * must run before initEventAndData calls mPresenter.
 */
public class StudentLisNewtActivity extends MVPActivity<ChooseStudentPresenter> implements ChooseStudentContract.View {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds one page per group, in the same order as the adapter's data. Index i in this list, in
     * the left list and in the pager all refer to the same group.
     */
    private List<RightNewFragment> fragmentList = new ArrayList<>();
    private LeftAdapter mAdapter;
    /**
     * Holds the count that confirm checks. Only setValue changes it, so confirm is refused until
     * setValue has run with a nonzero count.
     */
    private int mValue;
    /**
     * Holds the index of the visible group. It starts at 0, is moved to the group matching mLeftId
     * on load, and follows each left-list click.
     */
    private int mCurrendPos;

    /**
     * Holds the group id read from the intent, or 0 when the extra is absent. When no group's id
     * matches it, the pager opens at position 0.
     */
    private int mLeftId;
    public static final int RIGHT_LIST = 21;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public static final String RESULT_TITLE = "Title";

    /**
     * 接收左侧id带到第一届面
     */
    public static final String RESULT_LEFT_ID = "LeftId";

    /**
     * 接收已选学生带到第一届面
     */
    public static final String RESULT_CLASSES_STUDENT = "classes_student";

    public static final String RESULT_RIGHT_LIST = "RightList";

    //用于接收其他页面带过来的数据
    PublicDynamicHelperModel mPublicDynamicHelperModel;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_student_list;
    }

    /**
     * Rebuilds the combined model from every page and shows the size of its child id list, for
     * example "已选3人" for three entries. Because it recounts instead of adding, repeated calls stay
     * consistent.
     */
    public void setValue() {

        mValue = getPublicDynamicHelperModel().getChildIdArr().size();
        tvNum.setText("已选" + mValue + "人");

    }

    /**
     * Pairs page i with adapter item i and keeps only pages with a non-empty list and a nonzero
     * group id. The key is the id as a string, so group 12 with picks [5, 7] becomes "12" → [5,
     * 7]. Groups with nothing picked are left out of the map.
     */
    private PublicDynamicHelperModel getPublicDynamicHelperModel() {
        HashMap<String, List<Integer>> hashMap = new HashMap<>();
        for (int index = 0; index < fragmentList.size(); index++) {
            int key = mAdapter.getItem(index).getId();
            ArrayList<Integer> list = fragmentList.get(index).getList();
            if (!ListUtils.isEmpty(list) && key != 0) {
                hashMap.put(key + "", list);
            }
        }
        PublicDynamicHelperModel publicDynamicHelperModel = new PublicDynamicHelperModel();
        publicDynamicHelperModel.setHashMap(hashMap);
        return publicDynamicHelperModel;
    }

    /**
     * resultCode is used as the request code. When helperModel is null the extra is omitted, and
     * initEventAndData then reads it back as null.
     */
    public static void startForResult(Activity activity, int resultCode, int leftId, PublicDynamicHelperModel helperModel) {
        Intent intent = new Intent(activity, StudentLisNewtActivity.class);
        intent.putExtra(RESULT_LEFT_ID, leftId);
        if (helperModel != null)
            intent.putExtra(RESULT_CLASSES_STUDENT, helperModel);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "选择学生");
        mLeftId = getIntent().getIntExtra(RESULT_LEFT_ID, 0);
        // The cast matches the Serializable stored by startForResult.
        mPublicDynamicHelperModel = (PublicDynamicHelperModel) getIntent().getSerializableExtra(RESULT_CLASSES_STUDENT);
        // The groups arrive in getLeftTeacherIdSuccess, where the whole UI is built.
        mPresenter.getLeftTeacherId();
    }

    @Override
    public void getLeftTeacherIdSuccess(boolean isSuccess, List<LeftStudentBean> data, RequestError error) {
        if (isSuccess) {
            mAdapter = new LeftAdapter(data);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only switches the page. Picks on the other pages are kept, because the
                    // result gathers all of them.
                    mCurrendPos = position;
                    mAdapter.setChoose(position);
                    viewPager.setCurrentItem(position);
                }
            });
            // Builds each page's bundle with its group "id", plus that group's earlier picks under
            // "StudentList" when the passed map has them.
            for (int i = 0; i < data.size(); i++) {
                int id = data.get(i).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                // If more than one group matches, the last match wins.
                if (data.get(i).getId() == mLeftId) {
                    mCurrendPos = i;
                }

                if (mPublicDynamicHelperModel != null) {
                    HashMap<String, List<Integer>> hashMap = mPublicDynamicHelperModel.getHashMap();
                    // The lookup uses the string form of the id to match keys written by
                    // getPublicDynamicHelperModel.
                    if (hashMap.keySet().contains(id + ""))
                        bundle.putSerializable("StudentList", (Serializable) hashMap.get(id + ""));
                }

                fragmentList.add(RightNewFragment.newInstance(bundle));
            }
            // The offscreen limit equals the group count, so no page is destroyed and each
            // fragment's list stays readable when the map is built.
            viewPager.setOffscreenPageLimit(data.size());
            // Serves the prebuilt fragments by index rather than creating new ones.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return fragmentList.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }
            });
            // The highlight and the page are set only after the pager has its adapter, so that
            // setCurrentItem can move.
            mAdapter.setChoose(mCurrendPos);
            viewPager.setCurrentItem(mCurrendPos);
        } else {
            // On failure mAdapter stays null. Confirm then only shows its toast, because mValue is
            // still 0.
            showToast("获取分组失败，请稍后重试");
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (mValue > 0) {
            Intent intent = new Intent();
            // The id and subject code describe only the visible group, while
            // RESULT_CLASSES_STUDENT carries the picks from all groups.
            intent.putExtra(RESULT_LEFT_ID, mAdapter.getItem(mCurrendPos).getId());
            intent.putExtra("subjectTypeCode", mAdapter.getItem(mCurrendPos).getSubjectTypeCode());
            intent.putExtra(RESULT_CLASSES_STUDENT, getPublicDynamicHelperModel());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择学生");
        }
    }
}
