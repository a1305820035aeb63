/*
 * Shows a list of students the teacher can pick and invite to a live room. onAttach reads the
 * share info from the host activity's intent. The list reloads through the presenter's
 * getInviteStudentList on each resume, and tapping a row toggles its selection. The toolbar's
 * right text sends the selected account ids with the share title and room id. The presenter
 * answers through sendLiveInviteMessage, which shows its message and closes the activity on
 * success.
 */
package com.garlanix.tg.teacher.ui.live.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.ui.live.adapter.InviteStudentAdapter;
import com.garlanix.tg.teacher.ui.live.contract.InviteStudentContract;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;
import com.garlanix.tg.teacher.ui.live.presenter.InviteStudentPresenter;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.List;

/**
 * 邀请学生
 */
public class InviteStudentFragment extends BaseListFragment<InviteStudentPresenter> implements InviteStudentContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tv_right_title)
    TextView txtRightTitle;
    /**
     * Created lazily by getAdapter and reused afterwards; the send handler reads the selection
     * from it.
     */
    private InviteStudentAdapter studentAdapter;
    private String mEId = "";
    /**
     * Set in onAttach and dereferenced in sendInviteMessage, so the host intent must carry a
     * ShareInfoBean under "param1".
     */
    ShareInfoBean shareInfoBean;

    public static InviteStudentFragment newInstance(Bundle bundle) {
        InviteStudentFragment fragment = new InviteStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_student;
    }

    private void sendInviteMessage(List<String> accountIds) {
        // A null or empty list returns without any request.
        if (ListUtils.isEmpty(accountIds)) return;
        // The room id becomes text by concatenation, e.g. 42 becomes "42".
        mPresenter.sendLiveInviteMessage(shareInfoBean.getTitle(), accountIds, "" + shareInfoBean.getLiveRoomId());
    }

    @Override
    public BaseAdapter getAdapter() {
        if (studentAdapter == null) {
            // The click listener flips the tapped item's select flag, then asks the adapter to
            // refresh that one position.
            studentAdapter = new InviteStudentAdapter(mActivity);
            studentAdapter.setOnRecyclerViewItemClickListener((view, i) -> {
                studentAdapter.getItem(i).setSelect(!studentAdapter.getItem(i).isSelect());
                studentAdapter.notifyItemSelect(i);
            });
        }
        return studentAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_invite_student_page_empty, parent, false);
    }

    @Override
    public boolean isCanLoad() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setToolBar(toolbar, getString(R.string.live_invite_student));

        txtRightTitle.setVisibility(View.VISIBLE);
        txtRightTitle.setTextColor(getResources().getColor(R.color.text_blue));
        txtRightTitle.setText(R.string.live_send_invite);
        txtRightTitle.setOnClickListener(view -> {
            // With no adapter yet or nothing selected, a prompt toast is shown instead of sending.
            if (studentAdapter != null && studentAdapter.getSelectStudent().size() > 0) {
                sendInviteMessage(studentAdapter.getSelectStudent());
            } else {
                ToastUtil.showToast("请选择学生");
            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void loadNext(int pageIndex) {
        mPresenter.getInviteStudentList(pageIndex, getPageSize());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getContext() is cast to Activity, so the fragment must be hosted directly by an
        // Activity.
        shareInfoBean = (ShareInfoBean) ((Activity) getContext()).getIntent().getSerializableExtra("param1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls onRefresh on every resume, not just the first showing, so the list is reloaded
        // each time the screen returns to the front.
        onRefresh();
    }

    @Override
    public void sendLiveInviteMessage(boolean isSuccess, String msg) {
        showToast(msg);
        // On failure only the message is shown and the screen stays open for another try.
        if (isSuccess) {
            getActivity().finish();
        }
    }
}
