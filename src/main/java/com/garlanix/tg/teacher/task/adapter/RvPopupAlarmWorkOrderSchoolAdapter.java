/*
 * Shows a list of choices in which the first row is an all entry and every other row shows its
 * bean's content, each coloured by the bean's select flag. A tap on either text view only passes
 * the row position to the listener. The adapter never changes the select flags itself, so the
 * caller must update the beans and refresh the list to move the highlight.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.bean.RvPopupAlarmWorkOrderBean;

import java.util.List;

public class RvPopupAlarmWorkOrderSchoolAdapter extends RecyclerView.Adapter<RvPopupAlarmWorkOrderSchoolAdapter.ViewHolder> {

    /**
     * Must be non-null, since getItemCount calls size on it.
     */
    private List<RvPopupAlarmWorkOrderBean> items;
    private Context context;
    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RvPopupAlarmWorkOrderSchoolAdapter(List<RvPopupAlarmWorkOrderBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RvPopupAlarmWorkOrderBean rvPopupAlarmWorkOrderBean = items.get(position);
        // Both text views get the same style whether or not they are visible, so a holder reused
        // between position 0 and another position is already styled correctly.
        if (rvPopupAlarmWorkOrderBean.isSelect()) {
            holder.tvAllItem.setBackgroundResource(R.drawable.task_item_blue);
            holder.tvAllItem.setTextColor(Color.parseColor("#007EFF"));
            holder.tvItem.setBackgroundResource(R.drawable.task_item_blue);
            holder.tvItem.setTextColor(Color.parseColor("#007EFF"));
        } else {
            holder.tvAllItem.setBackgroundResource(R.drawable.task_item_gray);
            holder.tvAllItem.setTextColor(Color.parseColor("#333333"));
            holder.tvItem.setBackgroundResource(R.drawable.task_item_gray);
            holder.tvItem.setTextColor(Color.parseColor("#333333"));
        }
        // Row 0 shows only tvAllItem, whose text this adapter never sets, while row 2, for
        // example, shows tvItem with that bean's content.
        if (position == 0) {
            holder.tvAllItem.setVisibility(View.VISIBLE);
            holder.tvItem.setVisibility(View.GONE);
        } else {
            holder.tvAllItem.setVisibility(View.GONE);
            holder.tvItem.setVisibility(View.VISIBLE);
        }
        holder.tvItem.setText(rvPopupAlarmWorkOrderBean.getContent());
        // Both listeners report the same position, so the caller learns which row was tapped but
        // not which view.
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
        holder.tvAllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout must hold both tv_item and tv_all_item, which the binding looks up as
        // TextViews.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_popup_alarm_work_order_detail_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_all_item)
        TextView tvAllItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
