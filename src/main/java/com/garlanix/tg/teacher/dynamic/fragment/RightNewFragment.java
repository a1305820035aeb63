/*
 * A course student picker that keeps the selection on each RightBean's isSelect flag and exchanges
 * child ids rather than whole beans. onAttach reads the earlier child ids, and onActivityCreated
 * builds the adapter over mList. load asks the presenter for the students, and
 * getCourseStudentList marks matching items, refills mList in place and refreshes the adapter.
 * Each selection change calls setValue on the hosting StudentLisNewtActivity, which can read the
 * chosen ids through getList.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.teacher.dynamic.activity.StudentLisNewtActivity;
import com.garlanix.tg.teacher.dynamic.adapter.RightNewAdapter;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.contract.RightContract;
import com.garlanix.tg.teacher.dynamic.presenter.RightPresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RightNewFragment extends BaseLoadingFragment<RightPresenter> implements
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
   * Child ids chosen earlier, taken from the "StudentList" argument; null when absent.
   */
  List<Integer> oldList;
  private RightNewAdapter mAdapter;

  /**
   * Only ever cleared and refilled, never replaced, so the list given to the adapter in
   * initRecyclerview is the one getCourseStudentList updates before notifyDataSetChanged.
   */
  private List<RightBean> mList = new ArrayList<>();

  private void initRecyclerview() {
    mAdapter = new RightNewAdapter(mList);
    mAdapter.setListener(new RightNewAdapter.IRightListener() {
      @Override
      public void onChoose() {
        // Walks the items in order. The first unselected one shows "none" and stops the loop, and
        // reaching the last selected one shows "all". For example, with three items and the second
        // unselected, i stops at 1. An empty list leaves the icons unchanged.
        int i = 0;
        for (RightBean bean : mAdapter.getItems()) {
          if (!bean.isSelect) {
            isAllChoose(false);
            break;
          }
          i++;
          if (i == mAdapter.getItems().size()) {
            isAllChoose(true);
          }
        }
        ((StudentLisNewtActivity) getActivity()).setValue();
      }

      @Override
      public void onNoChoose() {
        isAllChoose(false);
        ((StudentLisNewtActivity) getActivity()).setValue();
      }
    });
    rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvList.setAdapter(mAdapter);
  }

  private void isAllChoose(boolean isAll) {
    ivNoChoose.setVisibility(isAll ? View.GONE : View.VISIBLE);
    ivChoose.setVisibility(isAll ? View.VISIBLE : View.GONE);
  }

  public static RightNewFragment newInstance(Bundle bundle) {
    RightNewFragment fragment = new RightNewFragment();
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
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The list fills when the server list arrives; the earlier chosen child ids read in onAttach
    // are marked then.
    mList.clear();
    // getCourseStudentList calls notifyDataSetChanged on the adapter created here.
    initRecyclerview();

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This is read in onAttach so it is set before the server list arrives.
    oldList = (List<Integer>) getArguments().getSerializable("StudentList");

  }

  @Override
  public void getCourseStudentList(boolean success, List<RightBean> list,
      RequestError requestError) {
    if (success) {
      onLoadingComplete();
      // Counts matches between earlier child ids and server items; a repeated earlier id counts
      // again. For example, earlier [5, 7] and server children 5, 6, 7 give nums 2, mark items 5
      // and 7, and leave the "none" icon because 2 is not 3.
      int nums = 0;
      if (!ListUtils.isEmpty(oldList) && !ListUtils.isEmpty(list)) {
        for (Integer childId : oldList) {
          for (int j = 0; j < list.size(); j++) {
            // The earlier selection of this group holds child ids. A match also marks the server
            // item as selected.
            if (childId == list.get(j).getChildId()) {
              nums++;
              list.get(j).isSelect = true;
            }
            // Set after every comparison, so the icon left showing reflects nums after the final
            // pair.
            if (nums == list.size()) {
              isAllChoose(true);
            } else {
              isAllChoose(false);
            }
          }
        }
      }
      // The server items, with their isSelect marks already set, replace the old contents in the
      // same list object.
      mList.clear();
      mList.addAll(list);
      mAdapter.notifyDataSetChanged();
      // The activity is told only when some earlier id matched.
      if (nums > 0) {
        ((StudentLisNewtActivity) getActivity()).setValue();
      }
    } else {
      onLoadingFailure(requestError);
    }
  }


  /**
   * Returns an empty list before the adapter exists. Otherwise it returns the child ids of the
   * items currently marked selected.
   */
  public ArrayList<Integer> getList() {
    ArrayList<Integer> list = new ArrayList<>();
    if (mAdapter == null) {
      return list;
    }
    for (RightBean rightBean : mAdapter.getItems()) {
      if (rightBean.isSelect) {
        list.add(rightBean.getChildId());
      }
    }
    return list;
  }


  @OnClick({R.id.iv_choose, R.id.iv_no_choose})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The "all" icon is showing, so a click deselects everything; both branches ignore clicks
      // while the list is empty.
      case R.id.iv_choose:
        if (!ListUtils.isEmpty(mList)) {
          mAdapter.setChoose(false);
          isAllChoose(false);
          ((StudentLisNewtActivity) getActivity()).setValue();
        }
        break;
      case R.id.iv_no_choose:
        if (!ListUtils.isEmpty(mList)) {
          mAdapter.setChoose(true);
          isAllChoose(true);
          ((StudentLisNewtActivity) getActivity()).setValue();
        }
        break;
    }
  }
}
