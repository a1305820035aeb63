/*
 * Shows a list of task beans as rows. Each row's colours, status label and time text depend on the
 * task's status description, and a tap on the row opens a screen chosen by that status.
 * onBindViewHolder compares statusDesc() against five status strings from resources, in order,
 * then picks a background and label colour and formats the time with one of the two
 * getDateToString overloads. The type field is set only by the three-argument constructor and
 * decides whether the teacher's name leads the time text. The list and context are kept as passed
 * and read on every bind and tap.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.main.bean.RvTaskBean;
import com.garlanix.tg.teacher.task.activity.TaskDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RvTaskAdapter extends RecyclerView.Adapter<RvTaskAdapter.ViewHolder> {
    private List<RvTaskBean> rvTaskBeans;
    private Context context;

    /**
     * Stays 0 when the two-argument constructor is used. Only the value 2 changes the output, by
     * putting the teacher name and a space before the time.
     */
    private int type;

    public RvTaskAdapter(List<RvTaskBean> rvTaskBeans, Context context) {
        this.rvTaskBeans = rvTaskBeans;
        this.context = context;
    }

    /**
     * Formats a millisecond timestamp as hours and minutes in the default time zone. For example,
     * a finish at 14:05 local time gives "14:05". Used for finished tasks.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed in must not be null.
        return rvTaskBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        RvTaskBean taskBean = rvTaskBeans.get(i);
        viewHolder.tvTitle.setText(taskBean.getName());
        // Shows the raw status text first; the status-5 branch below replaces it.
        viewHolder.tvType.setText(taskBean.statusDesc());

        // The branches are tried in order against resource strings, so statusDesc() must match one
        // of them exactly. A status that matches none of the five skips all styling here.
        if (StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_1))) {
            viewHolder.taskBg.setBackgroundResource(R.drawable.task_item_yellow);
            viewHolder.tvType.setTextColor(Color.parseColor("#FFA818"));
            // Removes any compound drawable from the label for this status.
            viewHolder.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (type == 2)
                viewHolder.tvTime.setText(taskBean.getTeacherName() + " " + getDateToString(taskBean.getEndTime(), taskBean.getStartTime()));
            else
                viewHolder.tvTime.setText(getDateToString(taskBean.getEndTime(), taskBean.getStartTime()));
        } else if (StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_2))) {
            viewHolder.taskBg.setBackgroundResource(R.drawable.task_item_blue);
            viewHolder.tvType.setTextColor(Color.parseColor("#007EFF"));
            if (type == 2)
                viewHolder.tvTime.setText(taskBean.getTeacherName() + " " + getDateToString(taskBean.getEndTime(), taskBean.getStartTime()));
            else viewHolder.tvTime.setText(getDateToString(taskBean.getEndTime(), taskBean.getStartTime()));
        } else if (StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_3))) {
            viewHolder.taskBg.setBackgroundResource(R.drawable.task_item_red);
            viewHolder.tvType.setTextColor(Color.parseColor("#FA2F2F"));
            if (type == 2)
                viewHolder.tvTime.setText(taskBean.getTeacherName() + " " + getDateToString(taskBean.getEndTime(), taskBean.getStartTime()));
            else viewHolder.tvTime.setText(getDateToString(taskBean.getEndTime(), taskBean.getStartTime()));
        } else if (StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_4))) {
            viewHolder.taskBg.setBackgroundResource(R.drawable.task_item_gray1);
            viewHolder.tvType.setTextColor(Color.parseColor("#0DC100"));
            viewHolder.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Finished statuses show the finish time with a fixed suffix instead of a start-end
            // range. For example, a finish at 14:05 gives "14:05 完成", or "Name 14:05 完成" when type
            // is 2.
            if (type == 2)
                viewHolder.tvTime.setText(taskBean.getTeacherName() + " " + getDateToString(taskBean.getFinishTime()) + " 完成");
            else viewHolder.tvTime.setText(getDateToString(taskBean.getFinishTime()) + " 完成");
        } else if (StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_5))) {
            viewHolder.taskBg.setBackgroundResource(R.drawable.task_item_gray1);
            viewHolder.tvType.setTextColor(Color.parseColor("#0DC100"));
            // Status 5 is displayed with the status-4 label text and the same styling as status 4.
            viewHolder.tvType.setText(StringUtils.getString(R.string.str_assignment_status_4));
            viewHolder.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (type == 2)
                viewHolder.tvTime.setText(taskBean.getTeacherName() + " " + getDateToString(taskBean.getFinishTime()) + " 完成");
            else viewHolder.tvTime.setText(getDateToString(taskBean.getFinishTime()) + " 完成");
        }

        // The listener is replaced on every bind and captures this row's bean, so a tap acts on
        // the task that is currently bound.
        viewHolder.relAll.setOnClickListener(v -> {
            if (StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_1))) {
                // A task that has not started only shows a toast and opens nothing.
                ToastUtil.showLongToast(StringUtils.getString(R.string.task_not_start));
                return;
            }
            // Status 2 or 3 with function attribute type 11 goes to the attendance screen. Every
            // other case, including those statuses with any other type, opens the task detail by
            // id.
            if ((StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_2)) ||
                    StringUtils.equals(taskBean.statusDesc(), StringUtils.getString(R.string.str_assignment_status_3)))
                    && taskBean.getFunctionAttributeType() == 11) {
                AttendanceUtil.startAttendanceAct(context);
            } else {
                TaskDetailActivity.startActivity(context, taskBean.getId());
            }
        });
    }

    @NonNull
    @Override
    public RvTaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot set to false lets the RecyclerView add the row itself while
        // the row still gets the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_task_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Does the same as the two-argument constructor and also sets the display type.
     */
    public RvTaskAdapter(List<RvTaskBean> rvTaskBeans, Context context, int type) {
        this.rvTaskBeans = rvTaskBeans;
        this.context = context;
        this.type = type;
    }

    /**
     * Non-static inner holder whose fields are filled through ButterKnife.bind in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_all)
        RelativeLayout relAll;
        @BindView(R.id.task_bg)
        ImageView taskBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a start-end range with the start first. The two dates are compared as yyyy-MM-dd
     * strings in the default time zone. On the same day only times are shown, so a start at 09:00
     * and an end at 10:30 give "09:00-10:30". On different days each side also gets its month and
     * day in MM-dd HH:mm form.
     */
    private String getDateToString(long endTime, long startTime) {
        Date endDate = new Date(endTime);
        SimpleDateFormat endSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat endFormetTime = new SimpleDateFormat("HH:mm");
        SimpleDateFormat endSdf = new SimpleDateFormat("MM-dd HH:mm");

        Date startDate = new Date(startTime);
        SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat startFormetTime = new SimpleDateFormat("HH:mm");
        SimpleDateFormat startSdf = new SimpleDateFormat("MM-dd HH:mm");

        if (endSimpleDateFormat.format(endDate) != null && startSimpleDateFormat.format(startDate) != null) {
            if (endSimpleDateFormat.format(endDate).equals(startSimpleDateFormat.format(startDate))) {
                return startFormetTime.format(startDate) + "-" + endFormetTime.format(endDate);
            } else {
                return startSdf.format(startDate) + "-" + endSdf.format(endDate);
            }
        } else {
            return startSdf.format(startDate) + "-" + endSdf.format(endDate);
        }
    }
}
