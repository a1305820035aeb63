/*
 * Lists the operation log entries of one alarm work order, one row per entry with no header. Each
 * row shows a numbered HTML title built from the creation time, user, role and action kind, with
 * the entry's content below it. The bottom line is hidden on the last row.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RvAlarmWorkOrderDetailAdapter extends RecyclerView.Adapter<RvAlarmWorkOrderDetailAdapter.ViewHolder> {


    /**
     * getItemCount calls size() on this list directly, so it must be non-null while the adapter is
     * attached.
     */
    private List<RvAlarmWorkOrderDetailBean.OperationLogList> rvAlarmWorkOrderDetailBeans;
    private Context context;

    public RvAlarmWorkOrderDetailAdapter(List<RvAlarmWorkOrderDetailBean.OperationLogList> rvAlarmWorkOrderBeans, Context context) {
        this.rvAlarmWorkOrderDetailBeans = rvAlarmWorkOrderBeans;
        this.context = context;
    }
    //时间戳转日期
    private String getDateToString(long time) {
        Date d = new Date(time);
        // Second precision in the device's default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    @Override
    public int getItemCount() {
        return rvAlarmWorkOrderDetailBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RvAlarmWorkOrderDetailAdapter.ViewHolder holder, int i) {
        RvAlarmWorkOrderDetailBean.OperationLogList operationLogList = rvAlarmWorkOrderDetailBeans.get(i);
        String type = "";
        // Log types 0, 1 and 2 map to adding a comment, handling the order and closing the order;
        // any other value leaves the action text empty.
        if(operationLogList.getType() == 0){
            type = "添加评论";
        }else if(operationLogList.getType() == 1){
            type = "处理工单";
        }else if(operationLogList.getType() == 2){
            type = "关闭工单";
        }
        String roleName = operationLogList.getRoleName();
        // A role of "系统", null or empty adds nothing; any other role R becomes " (R)" with a
        // leading space.
        if(roleName == null || roleName.equals("") || roleName.equals("系统")){
            roleName = "";
        }else{
            roleName = " (" + roleName+ ")";
        }
        // Numbering is one-based. Position 0 renders as "1、", then the creation time in blue, then
        // ",由", the user name, the role and the action, so user A with role R and type 1 gives
        // "1、<time>,由A (R)处理工单".
        holder.tvTitle.setText(Html.fromHtml((i+1)+"、<font color=\"#007EFF\">"+getDateToString(operationLogList.getCreateDate())+"</font>,由"+operationLogList.getUserName()+roleName+type));
        holder.tvContent.setText(operationLogList.getContent()+"");

        // Only the last row, at size minus one, hides its line, so no separator trails the list.
        if(rvAlarmWorkOrderDetailBeans != null && rvAlarmWorkOrderDetailBeans.size() > 0){
            if(i == (rvAlarmWorkOrderDetailBeans.size()-1)){
                holder.imgBottomLine.setVisibility(View.GONE);
            }else {
                holder.imgBottomLine.setVisibility(View.VISIBLE);
            }
        }else {
            holder.imgBottomLine.setVisibility(View.GONE);
        }


    }

    @NonNull
    @Override
    public RvAlarmWorkOrderDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_alarm_work_order_detail_item, viewGroup, false);
        return new RvAlarmWorkOrderDetailAdapter.ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_bottom_line)
        ImageView imgBottomLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
