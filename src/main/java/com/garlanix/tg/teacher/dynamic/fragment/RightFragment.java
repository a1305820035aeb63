/*
 * Lists the students of one course and lets the teacher tick them one by one or all at once,
 * reporting each change to the hosting StudentListActivity. load sends the id and type from the
 * arguments to the presenter. The reply reaches getCourseStudentList, which compares it with the
 * earlier selection under "StudentList", builds the adapter and sets the all or none icon. The
 * adapter's position-keyed selection map is the shared state that onChoose, the icon clicks, clear
 * and getList read or change. getList maps selected positions back into mList.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.teacher.dynamic.activity.StudentListActivity;
import com.garlanix.tg.teacher.dynamic.adapter.RightAdapter;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.contract.RightContract;
import com.garlanix.tg.teacher.dynamic.presenter.RightPresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RightFragment extends BaseLoadingFragment<RightPresenter> implements
        RightContract.View {

    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.iv_no_choose)
    ImageView ivNoChoose;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Null until the first successful load builds it.
     */
    private RightAdapter mAdapter;
    /**
     * Copy of the last server list in server order; getList treats the adapter map's keys as
     * indexes into it.
     */
    private List<RightBean> mList;
    public static RightFragment newInstance(Bundle bundle) {
        RightFragment fragment = new RightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_right;
    }

    @Override
    protected void onLoadingSucceed(Object data) {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void load() {
        if (mPresenter != null) {
            int id = getArguments().getInt("id", 0);
            int type = getArguments().getInt("type", 0);
            // An id of 0 or below, including a missing one, sends no request.
            if (id > 0) {
                mPresenter.getCourseStudentList(id, type);
            }

        }
    }

    @Override
    public void getCourseStudentList(boolean success, List<RightBean> list,
            RequestError requestError) {
        if (success) {
            onLoadingComplete();
            mList = new ArrayList<>();
            // Earlier selection given by the caller; when it or the server list is empty, matching
            // is skipped and no icon is set here.
            List<RightBean> oldList = (List<RightBean>) getArguments().getSerializable("StudentList");
            if (!ListUtils.isEmpty(oldList) && !ListUtils.isEmpty(list)) {
                // Counts matching pairs: same course id and, when the old entry has a child id,
                // the same child id, otherwise the same school student id. For example, with old
                // [child 5] and server [child 5, child 6] in one course, nums ends at 1, which is
                // not 2, so the "none" icon shows.
                int nums = 0;
                for (int i = 0; i < oldList.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (oldList.get(i).getCourseId() == list.get(j).getCourseId()) {
                            if (oldList.get(i).getChildId() != 0) {
                                if (oldList.get(i).getChildId() == list.get(j).getChildId()) {
                                    nums++;
                                }
                            } else {
                                if (oldList.get(i).getSchoolStudentId() == list.get(j).getSchoolStudentId()) {
                                    nums++;
                                }
                            }
                        }
                        // Runs after every comparison, so the icon left showing reflects nums
                        // after the final pair.
                        if (nums == list.size()) {
                            isAllChoose(true);
                        } else {
                            isAllChoose(false);
                        }
                    }
                }
                // The count goes to the activity only when something matched and the fragment is
                // the one visible to the user.
                if(nums > 0 && getUserVisibleHint()){
                    ((StudentListActivity)getActivity()).setValue(nums);
                }

            }
            mList.addAll(list);
            // The adapter receives the server list and the old selection, while mList is a
            // separate copy filled just above.
            mAdapter = new RightAdapter(list, oldList);
            mAdapter.setListener(new RightAdapter.IRightListener() {
                @Override
                public void onChoose() {
                    int i = 0;
                    // Counts true entries. If all are true the "all" icon shows, and the first
                    // false entry switches to "none" and stops the loop. For example, {0:true,
                    // 1:true} lets i reach 2, equal to the size. An empty map leaves the icons
                    // unchanged.
                    for (Boolean res : mAdapter.getMap().values()) {
                        if (res) {
                            i++;
                            if (i == mAdapter.getMap().size()) {
                               isAllChoose(true);
                            }
                        } else {
                            isAllChoose(false);
                            break;
                        }
                    }
                    ((StudentListActivity)getActivity()).choose(false,1);
                }

                @Override
                public void onNoChoose() {
                    isAllChoose(false);
                    ((StudentListActivity)getActivity()).choose(false,-1);
                }
            });
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(mAdapter);
        } else {
            onLoadingFailure(requestError);
        }
    }

    /**
     * Exactly one icon is visible: ivChoose when everything is selected, ivNoChoose otherwise.
     */
    private void isAllChoose(boolean isAll){
        ivNoChoose.setVisibility(isAll ? View.GONE : View.VISIBLE);
        ivChoose.setVisibility(isAll ? View.VISIBLE : View.GONE);
    }
    /**
     * Does nothing before a non-empty list has loaded. Otherwise it resets the adapter's map and
     * shows the "none" icon without notifying the activity.
     */
    public void clear() {
        if(!ListUtils.isEmpty(mList)){
            mAdapter.clearMap();
            ivChoose.setVisibility(View.GONE);
            ivNoChoose.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Collects the beans whose map entry is true, in the map's iteration order. It reads mAdapter
     * directly, so it is meant to be called after a successful load.
     */
    public List<RightBean> getList(){
        List<RightBean> list = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> res : mAdapter.getMap().entrySet()) {
            if (res.getValue()) {
                list.add(mList.get(res.getKey()));
            }
        }
        return list;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible and the adapter exists, every tick is cleared before the
        // framework call; the icons are not touched here.
        if(isVisibleToUser && mAdapter !=null && mAdapter.getMap() !=null){
            mAdapter.setChoose(false);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick({R.id.iv_choose, R.id.iv_no_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The "all" icon is showing, so a click deselects everything and reports choose(false,
            // 0). Both branches ignore clicks while the list is empty.
            case R.id.iv_choose:
                if(!ListUtils.isEmpty(mList)){
                    mAdapter.setChoose(false);
                    isAllChoose(false);
                    ((StudentListActivity)getActivity()).choose(false,0);
                }
                break;
            case R.id.iv_no_choose:
                if(!ListUtils.isEmpty(mList)){
                    // Selects every row and reports choose(true, n), where n is the full list
                    // size.
                    mAdapter.setChoose(true);
                    isAllChoose(true);
                    ((StudentListActivity)getActivity()).choose(true,mList.size());
                }
                break;
        }
    }
}
