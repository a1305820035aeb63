/*
 * Shows a row of course tabs, one per AllLeaveCourseListBean, and keeps one of them highlighted.
 * The selected index lives in mTag. A tab click moves it, redraws every row so the old tab loses
 * its highlight, then reports the choice through TagListener. A red dot on a tab appears only for
 * leave type 1 when the course has notices.
 */
package com.garlanix.tg.teacher.leave.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;

import java.util.List;

public class LeaveClassAdapter extends RecyclerView.Adapter<LeaveClassAdapter.viewHolder> {

    /**
     * Index of the highlighted tab; starting at 0 means the first course is selected before any
     * click.
     */
    private int mTag = 0;
    private List<LeaveInfoListBean.AllLeaveCourseListBean> mList;
    private int mLeaveType;
    private TagListener mTagListener;

    public LeaveClassAdapter(List<LeaveInfoListBean.AllLeaveCourseListBean> data, int leaveType) {
        mList = data;
        mLeaveType = leaveType;
        LogUtils.debugInfo("mLeaveType: "+mLeaveType+"");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface TagListener {
        void onClick(int i, String tag, int courseId);
    }

    public void setTagListener(TagListener tagListener) {
        this.mTagListener = tagListener;
    }


    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {
        String name = mList.get(position).getCourseName();
        holder.tvTag.setText(name);
        // For example leaveType 1 with noticeCount 2 shows the dot, while leaveType 2 hides it
        // whatever the count.
        holder.ivRedDot.setVisibility(mLeaveType == 1 && mList.get(position).getNoticeCount() != 0?View.VISIBLE : View.GONE);
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing without a listener or on the tab already selected, so
                // re-tapping the current tab fires no callback and no redraw. The position used is
                // the one captured when the row was bound.
                if (mTagListener != null && mTag != position) {
                    mTag = position;
                    // A full refresh is needed because both the old and the new tab change
                    // colours.
                    notifyDataSetChanged();
                    mTagListener.onClick(position, mList.get(position).getCourseName(), mList.get(position).getCourseId());
                }
            }
        });
        if (mTag == position) {
            holder.tvTag.setBackgroundResource(R.color.white);
            holder.tvTag.setTextColor(Color.parseColor("#FF333333"));
        } else {
            holder.tvTag.setBackgroundResource(R.color.bg_tab_unselected);
            holder.tvTag.setTextColor(Color.parseColor("#FF999999"));
        }
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_leave_class, viewGroup, false);
        return new viewHolder(view);
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        private TextView tvTag;
        private ImageView ivRedDot;

        public viewHolder(View view) {
            super(view);
            tvTag = (TextView) view.findViewById(R.id.tv_name);
            ivRedDot = (ImageView) view.findViewById(R.id.iv_red_dot);
        }

    }

}
