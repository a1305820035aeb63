/*
 * Shows alarm work orders in a RecyclerView as one header row followed by one row per bean.
 * Position 0 is the HEAD view type and gets a HeadViewHolder showing the selected time range and
 * total count. Every later position reads the bean one index lower and gets a ViewHolder whose
 * status icon, label and duration text depend on the type fixed at construction.
 * setTaskAllSelectBean and setTotal only store their value and do not notify the adapter, so the
 * header changes on its next bind. Tapping a row starts the detail activity for that order's id.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderDetailActivity;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderBean;
import com.garlanix.tg.teacher.task.bean.ShowPopuBean;
import com.garlanix.tg.teacher.task.bean.TaskAllSelectBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RvAlarmWorkOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The list passed to the constructor is kept as given; its size plus one is the item count.
     */
    private List<RvAlarmWorkOrderBean> rvAlarmWorkOrderBeans;
    private Context context;
    /**
     * May be null, in which case the header shows "今天".
     */
    private TaskAllSelectBean taskAllSelectBean;
    private final int HEAD = 0;
    private final int CONTENT = 1;
    /**
     * Shown in the header as the record count; it is set apart from the list, so it need not equal
     * the number of rows.
     */
    private int total;
    private int type =0;//0：待处理，1：已处理，2：已关闭

    /**
     * The last parameter fills total. type picks among the three row styles and has no setter, so
     * it stays fixed for this adapter.
     */
    public RvAlarmWorkOrderAdapter(TaskAllSelectBean taskAllSelectBean,List<RvAlarmWorkOrderBean> rvAlarmWorkOrderBeans, Context context,int type,int tatal) {
        this.taskAllSelectBean = taskAllSelectBean;
        this.rvAlarmWorkOrderBeans = rvAlarmWorkOrderBeans;
        this.context = context;
        this.type = type;
        this.total = tatal;
    }
    //时间戳转日期
    private String getDateToString(long time) {
        Date d = new Date(time);
        // Minute precision in the device's default time zone; a new formatter is built on each
        // call.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(d);
    }
    //获取时长（分钟、小时或天）
    private String getHour(long time,long handTime){
        String reStr = "";
        // Integer division truncates each unit. A 5,400,000 ms gap gives second 5400, which is at
        // least 3600 and under 86400, so the result is "1小时". A 90,000,000 ms gap reaches the day
        // branch as "1天". A negative gap, where the end is before the start, lands in the minutes
        // branch with a negative count.
        long time1 = (time - handTime);
        long hours = (time - handTime) / (1000 * 60 * 60);
        long minutes = (time - handTime) / (1000 * 60);
        long second = (time - handTime) / 1000;
        if(second < 3600){
            reStr = minutes + "分钟";
        }else if(second >= 3600 && second < 86400){
            reStr = hours + "小时";
        }else if(second >= 86400){
            reStr = (time1 / (1000 * 60 * 60 * 24)) + "天";
        }
        return reStr;
    }
    /**
     * Returns true only for a non-null, non-empty string, so callers read true as "has a value".
     */
    private boolean isNull(String str){
        if(str != null && !str.equals("")){
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // One extra position for the header row at index 0.
        return rvAlarmWorkOrderBeans.size()+1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof HeadViewHolder) {
            // The time range is hidden for type 0 and shown for the other types.
            if(type == 0){
                ((HeadViewHolder) holder).tvTime.setVisibility(View.GONE);
            }else {
                ((HeadViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
            }
            ((HeadViewHolder) holder).tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the range hands a new ShowPopuBean to EventBus.getDefault().post; the adapter
                    // does nothing else with the click.
                    EventBus.getDefault().post(new ShowPopuBean());

                }
            });
            // Exactly one of four checks matches. With both strings present the header shows
            // "start至end", with only the start it shows the start, with only the end it shows the
            // end, and with neither it shows "今天".
            if (taskAllSelectBean != null) {
                if(isNull(taskAllSelectBean.getStartTimeStr()) && isNull(taskAllSelectBean.getEndTimeStr())){
                    ((HeadViewHolder) holder).tvTime.setText(taskAllSelectBean.getStartTimeStr()+"至"+taskAllSelectBean.getEndTimeStr());
                }
                if(isNull(taskAllSelectBean.getStartTimeStr()) && !isNull(taskAllSelectBean.getEndTimeStr())){
                    ((HeadViewHolder) holder).tvTime.setText(taskAllSelectBean.getStartTimeStr());
                }
                if(!isNull(taskAllSelectBean.getStartTimeStr()) && isNull(taskAllSelectBean.getEndTimeStr())){
                    ((HeadViewHolder) holder).tvTime.setText(taskAllSelectBean.getEndTimeStr());
                }
                if(!isNull(taskAllSelectBean.getStartTimeStr()) && !isNull(taskAllSelectBean.getEndTimeStr())){
                    ((HeadViewHolder) holder).tvTime.setText("今天");
                }
            }else {
                ((HeadViewHolder) holder).tvTime.setText("今天");
            }
            ((HeadViewHolder) holder).tvAllCount.setText("共"+total+"条记录");
        }
        if (holder instanceof ViewHolder) {
            // Content rows are shifted by one because position 0 is the header, so position 1
            // reads bean 0.
            RvAlarmWorkOrderBean rvAlarmWorkOrderBean = rvAlarmWorkOrderBeans.get(i-1);
            // Type 0 measures the wait from the trigger date to now; types 1 and 2 measure from
            // the trigger date to the handle date. Any other type sets none of these three views.
            if(type == 0){
                ((ViewHolder)holder).imgType.setBackgroundResource(R.drawable.overview_img5);
                ((ViewHolder)holder).tvType.setText("未处理");
                ((ViewHolder)holder).tvAllTime.setText("已等待超"+getHour(Calendar.getInstance().getTimeInMillis(),rvAlarmWorkOrderBean.getTriggerDate()));
            }else if(type == 1){
                ((ViewHolder)holder).imgType.setBackgroundResource(R.drawable.overview_img1);
                ((ViewHolder)holder).tvType.setText("已处理");
                ((ViewHolder)holder).tvAllTime.setText("共耗时"+getHour(rvAlarmWorkOrderBean.getHandleDate(),rvAlarmWorkOrderBean.getTriggerDate()));
            }else if(type == 2){
                ((ViewHolder)holder).imgType.setBackgroundResource(R.drawable.overview_img6);
                ((ViewHolder)holder).tvType.setText("已关闭");
                ((ViewHolder)holder).tvHandleName.setText("关闭人：");
                ((ViewHolder)holder).tvAllTime.setText("共间隔"+getHour(rvAlarmWorkOrderBean.getHandleDate(),rvAlarmWorkOrderBean.getTriggerDate()));
            }
            ((ViewHolder)holder).llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click uses the position i captured at bind time, so it opens the bean
                    // that sat at that position when the row was bound.
                    context.startActivity(AlarmWorkOrderDetailActivity.getIntent(context,rvAlarmWorkOrderBeans.get(i-1).getId()+""));
                }
            });
            ((ViewHolder) holder).tvTitle.setText(rvAlarmWorkOrderBean.getWorkOrderName()+"");
            ((ViewHolder) holder).tvPoliceTime.setText(getDateToString(rvAlarmWorkOrderBean.getTriggerDate())+"");
            // A row without a handler name hides the whole handler line.
            if(rvAlarmWorkOrderBean.getHandleUserName() == null){
                ((ViewHolder) holder).llHandler.setVisibility(View.GONE);
            }else {
                ((ViewHolder) holder).llHandler.setVisibility(View.VISIBLE);
                String roleName = "";
                // The role is added in parentheses unless it is null, empty or "系统"; a handler A
                // with role R shows as "A(R)".
                if(rvAlarmWorkOrderBean.getHandleUserRoleName() != null && !rvAlarmWorkOrderBean.getHandleUserRoleName().equals("") && !rvAlarmWorkOrderBean.getHandleUserRoleName().equals("系统")){
                    roleName = "(" + rvAlarmWorkOrderBean.getHandleUserRoleName()+ ")";
                }
                ((ViewHolder) holder).tvHandler.setText(rvAlarmWorkOrderBean.getHandleUserName()+roleName);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The value from getItemViewType picks the layout: HEAD inflates the header layout,
        // anything else inflates the row layout.
        if(i == HEAD){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_alarm_work_order_head_item, viewGroup, false);
            return new HeadViewHolder(view);
        }else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_alarm_work_order_item, viewGroup, false);
            return new ViewHolder(view);
        }
    }
    public void setTaskAllSelectBean(TaskAllSelectBean taskAllSelectBean){
        this.taskAllSelectBean = taskAllSelectBean;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header.
        if(position == 0) {
            return HEAD;
        }
        return CONTENT;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_police_time)
        TextView tvPoliceTime;
        @BindView(R.id.tv_handler)
        TextView tvHandler;
        @BindView(R.id.tv_all_time)
        TextView tvAllTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.ll_handler)
        LinearLayout llHandler;
        @BindView(R.id.tv_handle_name)
        TextView tvHandleName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_all_count)
        TextView tvAllCount;
        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
