/*
 * Fills a RecyclerView with task summaries, one row per DataSummaryBean.TaskBean.
 * onCreateViewHolder inflates rv_overview_item, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder writes the task at that position into those views: it loads the
 * avatar with Glide and shows or hides rows according to the task's values and the type flag.
 * Tapping a row opens TaskDetailActivity with the task's id unless type is 0. The list is read
 * directly on every call, so callers that change it must also call the RecyclerView notify
 * methods.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.activity.TaskDetailActivity;
import com.garlanix.tg.teacher.task.bean.DataSummaryBean;
import com.garlanix.tg.teacher.task.custom.GlideRoundTransform;

import java.util.List;

public class RvOverviewAdapter extends RecyclerView.Adapter<RvOverviewAdapter.ViewHolder> {

    /**
     * Kept as passed and must be non-null, since getItemCount calls size on it.
     */
    private List<DataSummaryBean.TaskBean> rvOverviewBeans;
    private Context context;
    /**
     * Any other value, such as 1, shows the detail entry and hides the deduction row.
     */
    private int type;//为0时隐藏详情入口且点击不跳转；为2或3时显示扣分

    public RvOverviewAdapter(List<DataSummaryBean.TaskBean> rvOverviewBeans, Context context, int type) {
        this.rvOverviewBeans = rvOverviewBeans;
        this.context = context;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Final so the click listener below can capture this task.
        final DataSummaryBean.TaskBean task = rvOverviewBeans.get(position);
        Log.d("这个图片地址是多少", task.getHeadSculptureUrl() + ";" + position);

        // A null or empty URL falls back to the bundled head_icon_313 image with the same crop and
        // rounding, so a reused holder always gets a new load instead of keeping the previous
        // row's avatar.
        if (task.getHeadSculptureUrl() != null && !task.getHeadSculptureUrl().equals("")) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(task.getHeadSculptureUrl())
                    .transform(new CenterCrop(), new GlideRoundTransform(context)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .dontAnimate())
                    .transform(new CenterCrop(), new GlideRoundTransform(context)))
                    .into(holder.imgHead);
        } else {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(R.mipmap.head_icon_313)
                    .transform(new CenterCrop(), new GlideRoundTransform(context)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .dontAnimate())
                    .transform(new CenterCrop(), new GlideRoundTransform(context)))
                    .into(holder.imgHead);
        }
        holder.tvTitle.setText(task.getAssignmentName());
        // Appending an empty string makes a String, so setText never takes a number as a resource
        // id; a null value shows as the text null.
        holder.tvNumber.setText(task.getId() + "");
        holder.tvExecutor.setText(task.getTeacherName() + "");
        holder.tvStartTime.setText(task.getAssignmentTime() + "");

        // Both branches set the visibility because holders are reused: a task without a finish
        // time must hide a row that was shown for an earlier task.
        if (task.getFinishTime() == null || task.getFinishTime().equals("")) {
            holder.llFinishTime.setVisibility(View.GONE);
        } else {
            holder.llFinishTime.setVisibility(View.VISIBLE);
            holder.tvFinishTime.setText(task.getFinishTime() + "");
        }
        // For example, type 0 hides the detail entry and leaves row taps inert, while type 2 shows
        // both the entry and the deduction row.
        if (type == 0) {
            holder.tvToDetail.setVisibility(View.GONE);

        } else {
            holder.tvToDetail.setVisibility(View.VISIBLE);
        }
        if (type == 2 || type == 3) {
            holder.llPointDeduction.setVisibility(View.VISIBLE);
            holder.tvPointDeduction.setText(task.getDeductedPoint() + "");
        } else {
            holder.llPointDeduction.setVisibility(View.GONE);
        }

        // Each bind sets a new listener, which replaces the one left from the holder's previous
        // task.
        holder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 0) {
                    TaskDetailActivity.startActivity(context, task.getId());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false takes its layout parameters without attaching the view,
        // which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_overview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rvOverviewBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_executor)
        LinearLayout llExecutor;
        @BindView(R.id.tv_executor)
        TextView tvExecutor;
        @BindView(R.id.ll_start_time)
        LinearLayout llStartTime;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.ll_finish_time)
        LinearLayout llFinishTime;
        @BindView(R.id.tv_finish_time)
        TextView tvFinishTime;
        @BindView(R.id.ll_point_deduction)
        LinearLayout llPointDeduction;
        @BindView(R.id.tv_point_deduction)
        TextView tvPointDeduction;
        @BindView(R.id.tv_to_detail)
        TextView tvToDetail;
        @BindView(R.id.rel_all)
        RelativeLayout relAll;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through RvOverviewAdapter$ViewHolder_ViewBinding, and
            // onBindViewHolder relies on them being set here.
            ButterKnife.bind(this, view);
        }
    }
}
