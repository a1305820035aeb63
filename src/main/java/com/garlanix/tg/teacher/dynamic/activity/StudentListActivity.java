/*
 * Picks students from one group only and returns that group's picks. The left list of groups comes
 * from the presenter and drives a pager with one RightFragment per group. startForResult passes an
 * earlier list and a group id, and only the matching group's page receives the earlier list.
 * Switching groups clears the page being left and resets the count. choose and setValue keep the
 * count that confirm checks before it returns the group's details, a display title and the picked
 * list.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.contract.ChooseStudentContract;
import com.garlanix.tg.teacher.dynamic.fragment.RightFragment;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStudentPresenter;
import com.garlanix.tg.teacher.dynamic.widget.NoScrollViewPager;
import com.garlanix.tg.teacher.http.RequestError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends MVPActivity<ChooseStudentPresenter> implements ChooseStudentContract.View {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Holds one page per group, in the adapter's data order, so that one index serves the list,
     * the pager and this field.
     */
    private List<RightFragment> fragmentList = new ArrayList<>();
    private LeftAdapter mAdapter;
    /**
     * Holds the number picked on the visible page, kept by choose and setValue and reset to 0
     * whenever the group changes.
     */
    private int mValue;
    private int mCurrendPos;

    private int mLeftId;
    public static final int RIGHT_LIST = 21;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_student_list;
    }

    /**
     * Overwrites the count. For example, setValue(4) shows "4人".
     */
    public void setValue(int value) {
        mValue = value;
        tvNum.setText(mValue + "人");
    }

    /**
     * leftId decides which page opens first and which page receives the passed list.
     */
    public static void startForResult(Activity activity, int resultCode, List<RightBean> list, int leftId) {
        Intent intent = new Intent(activity, StudentListActivity.class);
        intent.putExtra("StudentList", (Serializable) list);
        intent.putExtra("LeftId", leftId);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * A value of 0 always resets the count to 0. Otherwise value is added, after a reset when
     * isSeleceted is true. Starting from 2: choose(false, 1) gives 3, choose(false, -1) gives 1,
     * and choose(true, 5) gives 5.
     */
    public void choose(boolean isSeleceted, int value) {
        if (isSeleceted) {
            mValue = 0;
        }
        if (value == 0) {
            mValue = 0;
            tvNum.setText("0人");
        } else {
            mValue += value;
            tvNum.setText(mValue + "人");
        }
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "选择学生");
        // Defaults to 0 when the extra is absent, which opens position 0 unless some group has
        // that id.
        mLeftId = getIntent().getIntExtra("LeftId", 0);
        Log.d("JIOPFDS", "mLeftId==" + mLeftId);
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
                    // Clears the page being left before switching, so at most one group holds
                    // picks. The count reset that follows keeps tvNum in step with that.
                    RightFragment rightFragment = fragmentList.get(mCurrendPos);
                    rightFragment.clear();
                    mCurrendPos = position;
                    mValue = 0;
                    tvNum.setText("0人");
                    mAdapter.setChoose(position);
                    viewPager.setCurrentItem(position);

                }
            });
            for (int i = 0; i < data.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.get(i).getId());
                // Each page gets its group's id and type.
                bundle.putInt("type", data.get(i).getType());

                // Only the matching group receives the earlier list, and the other pages start
                // empty.
                if (data.get(i).getId() == mLeftId) {
                    mCurrendPos = i;
                    bundle.putParcelableArrayList("StudentList", getIntent().getParcelableArrayListExtra("StudentList"));
                }

                fragmentList.add(RightFragment.newInstance(bundle));
            }
            // All pages are kept alive, so clear() and getList() act on live fragments.
            viewPager.setOffscreenPageLimit(data.size());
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
            mAdapter.setChoose(mCurrendPos);
            viewPager.setCurrentItem(mCurrendPos);
        } else {
            showToast("获取分组失败，请稍后重试");
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (mValue > 0) {
            // The list comes from the visible page only.
            List<RightBean> list = fragmentList.get(mCurrendPos).getList();
            Intent intent = new Intent();
            intent.putExtra("LeftId", mAdapter.getItem(mCurrendPos).getId());
            intent.putExtra("LeftType", mAdapter.getItem(mCurrendPos).getType());
            intent.putExtra("subjectTypeCode", mAdapter.getItem(mCurrendPos).getSubjectTypeCode());
            // Type 2 adds a marker before the count. A group titled A with 3 picks gives
            // "已选A临时班,3人", and other types give "已选A,3人".
            if (mAdapter.getItem(mCurrendPos).getType() == 2) {
                intent.putExtra("Title", "已选" + mAdapter.getItem(mCurrendPos).getTitle() + "临时班," + list.size() + "人");
            } else {
                intent.putExtra("Title", "已选" + mAdapter.getItem(mCurrendPos).getTitle() + "," + list.size() + "人");
            }
            intent.putExtra("RightList", (Serializable) list);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择学生");
        }


    }
}
