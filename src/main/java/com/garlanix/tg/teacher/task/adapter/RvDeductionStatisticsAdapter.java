/*
 * Lists point deduction records, one row per bean with no header. Each row shows the title, the
 * creation time with the deduction tip, and the deducted points with a minus sign. Tapping a row's
 * container opens the task detail for that record's assignment id through
 * TaskDetailActivity.startActivity.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.activity.TaskDetailActivity;
import com.garlanix.tg.teacher.task.bean.RvDeductionStatisticsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Deprecated
public class RvDeductionStatisticsAdapter extends RecyclerView.Adapter<RvDeductionStatisticsAdapter.ViewHolder> {
    private List<RvDeductionStatisticsBean.Lists> rvDeductionStatisticsBeans;
    private Context context;

    public RvDeductionStatisticsAdapter(List<RvDeductionStatisticsBean.Lists> rvDeductionStatisticsBeans, Context context) {
        this.rvDeductionStatisticsBeans = rvDeductionStatisticsBeans;
        this.context = context;
    }
    //时间戳转日期
    public String getDateToString(long milSecond) {
        // The argument is read as milliseconds since the epoch.
        Date date = new Date(milSecond);
        // Month and day are joined by a hyphen, so month 3, day 5 at 14:30 becomes "03-05 14:30".
        // The device's time zone applies.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public int getItemCount() {
        // size() is called on the stored list, so a null list throws here.
        return rvDeductionStatisticsBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        RvDeductionStatisticsBean.Lists lists = rvDeductionStatisticsBeans.get(i);
        // String concatenation turns a null title into the text "null" instead of throwing.
        holder.tvTitle.setText(lists.getAssignmentTitle()+"");
        // The formatted time and the tip are joined by a single space.
        holder.tvTimeType.setText(getDateToString(lists.getDateCreated())+" "+lists.getDeductedTips()+"");
        // Points show with a leading minus, so 3 becomes "-3".
        holder.tvPointDeduction.setText("-"+lists.getDeductedPointInt());
        holder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bean bound at this call, so a tap opens the assignment
                // this holder showed at its last bind.
                TaskDetailActivity.startActivity(context,lists.getAssignmentId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_deduction_statistics_item, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_point_deduction)
        TextView tvPointDeduction;
        @BindView(R.id.tv_time_type)
        TextView tvTimeType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rel_all)
        RelativeLayout relAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
