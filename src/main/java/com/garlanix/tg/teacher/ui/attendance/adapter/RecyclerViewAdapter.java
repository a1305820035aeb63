/*
 * Shows a list of ApprovalBean records as cards and opens ApprovalDetailActivity for the tapped
 * one. RecyclerView takes the size from getItemCount, onCreateViewHolder inflates one card layout
 * whose holder fields ButterKnife fills, and onBindViewHolder writes a bean's data into those
 * fields. The bean's status picks which of two sections, llYes or llNo, is visible and which
 * fields get text. The list and context given to the constructor are kept as given and used on
 * every bind and click.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.bean.ApprovalBean;

import java.text.SimpleDateFormat;
import java.util.List;

public  class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>  {
    /**
     * Read by position on every bind, so it must hold an item at each index below getItemCount.
     */
    private List<ApprovalBean> approvalBeans;
    /**
     * Used only to start the detail activity from the click listener.
     */
    private Context context;

    public RecyclerViewAdapter(List<ApprovalBean> approvalBeans, Context context){
        this.approvalBeans = approvalBeans;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever reads from it.
        return approvalBeans == null ? 0: approvalBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ApprovalBean bean  = approvalBeans.get(position);
        holder.tvTitle.setText(bean.getTeacherName()+"提交的补卡申请");
        // Status 0 shows llYes with creation time and remark; statuses 1 and 2 show llNo with
        // creation and approval times and differ only in label, background and colour. Any other
        // value sets none of these views.
        if (bean.getStatus() == 0){
            holder.tvType.setText("未审批");
            holder.tvType.setBackgroundResource(R.drawable.bg_line);
            holder.tvType.setTextColor(Color.parseColor("#FFE83636"));

            holder.llYes.setVisibility(View.VISIBLE);
            holder.llNo.setVisibility(View.GONE);

            // Concatenating with an empty string turns the getter's value into text, so a null
            // value is shown as the word null.
            holder.tvSchoolName.setText(""+bean.getSchoolName());
            holder.tvClassName.setText(bean.getAttendanceMakeUpTimeStr()+bean.getCourseName());
            // A new formatter is built on each call; the pattern gives a four-digit year, month
            // and day, two spaces, then the 24-hour hour and minute.
            holder.tvTime2.setText(""+new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(bean.getDateCreated()));
            holder.tvDesc.setText(""+bean.getRemark());
        }else if (bean.getStatus() == 1){
            holder.tvType.setText("已拒绝");
            holder.tvType.setBackgroundResource(R.drawable.bg_line);
            holder.tvType.setTextColor(Color.parseColor("#FFE83636"));

            // Rejected and approved items share the llNo fields; hiding llYes keeps any text left
            // from an earlier binding of this holder out of sight.
            holder.llYes.setVisibility(View.GONE);
            holder.llNo.setVisibility(View.VISIBLE);

            holder.tvSchoolName1.setText(""+bean.getSchoolName());
            holder.tvClassName1.setText(bean.getAttendanceMakeUpTimeStr()+bean.getCourseName());

            holder.tvNoTime1.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(bean.getDateCreated()));
            holder.tvNoTime2.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(bean.getApproveTime()));


        }else if (bean.getStatus() == 2){
            holder.tvType.setText("已通过");
            holder.tvType.setBackgroundResource(R.drawable.bg_line_2);
            holder.tvType.setTextColor(Color.parseColor("#00BF26"));

            holder.llYes.setVisibility(View.GONE);
            holder.llNo.setVisibility(View.VISIBLE);

            holder.tvSchoolName1.setText(""+bean.getSchoolName());
            holder.tvClassName1.setText(bean.getAttendanceMakeUpTimeStr()+bean.getCourseName());

            holder.tvNoTime1.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(bean.getDateCreated()));
            holder.tvNoTime2.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(bean.getApproveTime()));

        }

        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, and it captures this bean so a tap opens the item now shown.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ApprovalDetailActivity.getIntent(context,bean.getId()));
            }
        });



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every status; false leaves attaching the view to the parent to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_approval_no_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;


        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_yes)
        LinearLayout llYes;
        @BindView(R.id.ll_no)
        LinearLayout llNo;
        @BindView(R.id.tv_no_time1)
        TextView tvNoTime1;
        @BindView(R.id.tv_no_time2)
        TextView tvNoTime2;

        @BindView(R.id.ll_all)
        LinearLayout llAll;



        @BindView(R.id.tv_school_name1)
        TextView tvSchoolName1;
        @BindView(R.id.tv_class_name1)
        TextView tvClassName1;

        /**
         * ButterKnife.bind looks up the class named after this holder class plus _ViewBinding and
         * runs it, so each id below must exist in the inflated layout or binding throws.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
