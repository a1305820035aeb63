/*
 * Renders leave groups, each with a title, counts and its own student list, and nests a
 * LeaveInfoSubListAdapter inside every row. convert sets the header text, shows or hides the
 * notice and select-all controls by mStatus and title, picks the empty-state message, then calls
 * initAdapter to build the inner list. Clicks from the header and the inner list go to one
 * LeaveInfoListener and are dropped while it is unset. Group titles act as keys, compared against
 * fixed strings to choose behaviour.
 */
package com.garlanix.tg.teacher.leave.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.widget.MyDividerItemDecoration;

import java.util.LinkedHashMap;

public class LeaveInfoListAdapter extends BaseAdapter<LeaveInfoListBean.StudentListVosBean> {

    /**
     * Screen mode given at construction and passed down to every inner adapter; the values 1, 2
     * and 3 change which header controls show.
     */
    private int mStatus;
    private LeaveInfoListener mLeaveInfoListener;
    /**
     * Recomputed at the start of each convert, so it only ever holds the last bound row's count.
     */
    private int mCount;
    private String mTitle;
    private String mPhone;

    public LeaveInfoListAdapter( int status) {
        super(R.layout.item_leave_info, null);
        mStatus = status;
    }

    /**
     * Runs on every bind, so a new layout manager and a new inner adapter replace the previous
     * ones on a recycled row.
     */
    private void initAdapter(BaseViewHolder holder, LeaveInfoListBean.StudentListVosBean item, int status) {
        RecyclerView recyclerView = holder.getView(R.id.rv_leave_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LeaveInfoSubListAdapter leaveInfoSubAdapter = new LeaveInfoSubListAdapter(item.getTitle(), status,holder.getView(R.id.fl_checkbox), item.getLeaveStudentInfoVos());
        // Recycled rows keep their decorations, so adding one only when none exist stops dividers
        // from stacking up on rebinds.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
        }
        recyclerView.setAdapter(leaveInfoSubAdapter);
        // The two icons act as one toggle: tapping iv_choose swaps to iv_no_choose and calls
        // chooseAll with false, and the reverse swap passes true.
        holder.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_choose).setVisibility(View.GONE);
                leaveInfoSubAdapter.chooseAll(v, false);
            }
        });
        holder.getView(R.id.iv_no_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
                holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                leaveInfoSubAdapter.chooseAll(v, true);
            }
        });
        leaveInfoSubAdapter.setLeaveSubInfoListener(new LeaveInfoSubListAdapter.LeaveSubInfoListener() {
            @Override
            public void onConfirmClick(View v, int position, String isCheckId) {
                if (mLeaveInfoListener != null) {
                    mLeaveInfoListener.onConfirmClick(v, position, isCheckId);
                }
            }

            @Override
            public void onIsCheckClick(LinkedHashMap<Integer, Integer> map, View v, int position) {
                if (mLeaveInfoListener != null) {
                    mLeaveInfoListener.onIsCheckClick(map, v, position);
                }
            }

            @Override
            public void onPhoneClick(View v, int position, String title) {
                // The phone is chosen by the group's own title, not the title argument. For these
                // two titles, receiver type "0" or "1" gives the receiver's phone and any other
                // type falls back to the user's phone. Other titles always use the user's phone.
                if ("接退通知".equals(item.getTitle()) || "已离校".equals(item.getTitle())) {
                    mPhone = "0".equals(item.getLeaveStudentInfoVos().get(position).getReceiverType()) && !StringUtils.isEmpty(item.getLeaveStudentInfoVos().get(position).getReceiverType()) ? item.getLeaveStudentInfoVos().get(position).getReceiverUserPhone() : "1".equals(item.getLeaveStudentInfoVos().get(position).getReceiverType()) && !StringUtils.isEmpty(item.getLeaveStudentInfoVos().get(position).getReceiverType()) ? item.getLeaveStudentInfoVos().get(position).getReceiverUserPhone() : item.getLeaveStudentInfoVos().get(position).getUserPhone();
                } else {
                    mPhone = item.getLeaveStudentInfoVos().get(position).getUserPhone();
                }
                if (mLeaveInfoListener != null) {
                    mLeaveInfoListener.onPhoneClick(v, position, mPhone);
                }
            }
        });
    }

    public void setLeaveInfoListener(LeaveInfoListener listener) {
        this.mLeaveInfoListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final LeaveInfoListBean.StudentListVosBean item) {
        // Those on leave are subtracted only when count is positive: count 10 with leaveCount 3
        // gives 7, while count 0 stays 0 even if leaveCount is 2.
        mCount = (item.getCount() > 0) ? (item.getCount() - item.getLeaveCount()) : item.getCount();
        // Select-all needs a non-zero mCount. Statuses other than 1, 2 and 3 leave the notice and
        // select-all visibility as the row already had it. The title must be non-null here and in
        // the switch below.
        if (mStatus == 1) {
            holder.setVisible(R.id.tv_notice, "接退通知".equals(item.getTitle()));
            holder.setVisible(R.id.ll_select_all, item.getTitle().equals("待接退") && mCount != 0);
        } else if (mStatus == 2 || mStatus == 3) {
            holder.setVisible(R.id.ll_select_all, "待办理".equals(item.getTitle()) && mCount != 0);
            holder.setVisible(R.id.tv_notice, false);
        }
        if (item.getLeaveCount() > 0) {
            // With count 7 and leaveCount 3 the text ends in "7(请假中:3)", and both spans cover from
            // the opening parenthesis to the end, sizing that part at 14sp converted to pixels and
            // giving it its own colour.
            mTitle = item.getTitle() + ": " + mCount + "(请假中:" + item.getLeaveCount() + ")";
            SpannableString string = new SpannableString(mTitle);
            string.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 14)), mTitle.indexOf("("), mTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF2E2E")), mTitle.indexOf("("), mTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_pick_up_status, string);
        } else {
            holder.setText(R.id.tv_pick_up_status, mTitle = item.getTitle() + ": " + mCount);
        }

        holder.setOnClickListener(R.id.tv_notice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeaveInfoListener != null) {
                    // The position is read at click time, so it stays correct after items shift.
                    mLeaveInfoListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });

        // The empty layout shows whenever the group has no students; the switch only picks the
        // message, and an unmatched title sets none.
        holder.setVisible(R.id.layout_leave_empty, ListUtils.isEmpty(item.getLeaveStudentInfoVos()));
        switch (item.getTitle()) {
            case "待接退":
                holder.setText(R.id.tv_leave_empty_msg, "暂无待接退学生");
                break;
            case "已离校":
                holder.setText(R.id.tv_leave_empty_msg, "暂无学生离校");
                break;
            case "待办理":
                holder.setText(R.id.tv_leave_empty_msg, "暂无待办理学生");
                break;
            case "接退通知":
                holder.setText(R.id.tv_leave_empty_msg, "暂无收到学生接退通知");
                break;
            default:
                holder.setVisible(R.id.layout_leave_empty, ListUtils.isEmpty(item.getLeaveStudentInfoVos()));
                break;
        }
        initAdapter(holder, item, mStatus);
    }

    public interface LeaveInfoListener {
        void onClick(View v, int position);

        void onConfirmClick(View v, int position, String isCheckId);

        void onIsCheckClick(LinkedHashMap<Integer, Integer> map, View v, int position);

        void onPhoneClick(View v, int position, String phone);
    }
}
