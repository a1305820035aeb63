/*
 * Lists card-replacement requests and opens ApprovalDetailActivity for those whose status is not
 * 0. onCreateViewHolder inflates rv_card_replacement_item, whose views ButterKnife assigns to the
 * holder. onBindViewHolder fills title, school, class and creation time for every item, then uses
 * the status to choose between the tvType label and the imgType icon and what the description row
 * shows. The list and context from the constructor are held as given.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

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
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.bean.CardReplacementBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class RvCardReplacementAdapter extends RecyclerView.Adapter<RvCardReplacementAdapter.ViewHolder> {
    private List<CardReplacementBean> cardReplacementBeans;
    private Context context;

    public RvCardReplacementAdapter(List<CardReplacementBean> cardReplacementBeans, Context context) {
        this.cardReplacementBeans = cardReplacementBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero items, so binding never touches it.
        return cardReplacementBeans == null ? 0 : cardReplacementBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CardReplacementBean bean = cardReplacementBeans.get(position);
        // These fields are set for every status before the branch, so only the description row,
        // label and icon vary by status.
        holder.tvSchoolName.setText(bean.getSchoolName());
        holder.tvTitle.setText(bean.getTeacherName() + "提交的补卡申请");
        holder.tvClassName.setText(bean.getAttendanceMakeUpTimeStr() + bean.getCourseName());
        holder.tvTime2.setText("" + new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(bean.getDateCreated()));

        //申请状态(0：未审批、1：审批拒绝、2：审批通过、3：已取消
        if (bean.getStatus() == 0) {
            // Status 0 shows the text label and hides the icon; statuses 1 and 2 hide the label
            // and show an icon chosen by status.
            holder.tvDescTitle.setText("申请理由：");
            holder.tvDesc.setText("" + bean.getRemark());
            holder.tvType.setVisibility(View.VISIBLE);
            holder.imgType.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {
            holder.tvDescTitle.setText("申请理由：");
            holder.tvDesc.setText("" + bean.getRemark());
            holder.imgType.setVisibility(View.VISIBLE);
            // The icon is set as the view's background, not its image source.
            holder.imgType.setBackgroundResource(R.mipmap.card_replacement_refused_icon);
            holder.tvType.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {
            holder.tvDescTitle.setText("申请理由：");
            holder.tvDesc.setText("" + bean.getRemark());
            holder.imgType.setVisibility(View.VISIBLE);
            holder.imgType.setBackgroundResource(R.mipmap.card_replacement_passed_icon);
            holder.tvType.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            // Status 3 reuses the description row for the cancellation time instead of the remark,
            // relabelling it to match. A status outside 0 to 3 leaves the description row, label
            // and icon unchanged.
            holder.tvDescTitle.setText("取消时间：");
            holder.tvDesc.setText("" + new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(bean.getCancelTime()));
            holder.imgType.setVisibility(View.VISIBLE);
            holder.tvType.setVisibility(View.GONE);
            holder.imgType.setBackgroundResource(R.mipmap.applay_refuse);

        }
        // The listener is replaced on every bind and reads the captured bean's status when tapped,
        // so a pending request does nothing and any other status opens its detail.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getStatus() == 0) {
                    return;
                }
                context.startActivity(ApprovalDetailActivity.getIntent(context,bean.getId()));
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout for every row; false leaves attaching the view to the parent to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_card_replacement_item, parent, false);
        return new ViewHolder(view);
    }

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
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.tv_desc_title)
        TextView tvDescTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind runs RvCardReplacementAdapter$ViewHolder_ViewBinding, found by this
            // class name plus _ViewBinding, which throws if any bound id is missing from the item
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
