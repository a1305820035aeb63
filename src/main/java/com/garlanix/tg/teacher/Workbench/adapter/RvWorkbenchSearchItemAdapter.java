/*
 * Grid cells for the classes inside one search result. Each cell shows the class name, today's and
 * total photo and video counts, and a marker for the teacher's own classes. Tapping a cell opens
 * GalleryDetailNewActivity. When isFromDymamic is set, it is instead started for a result, with
 * photosCount passed along, from the hosting BaseActivity.
 */
package com.garlanix.tg.teacher.Workbench.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.garlanix.tg.teacher.Workbench.activity.GalleryDetailNewActivity;
import com.garlanix.tg.teacher.Workbench.bean.WorkbenchSearchItemBean;
import com.garlanix.tg.teacher.base.activity.BaseActivity;

import java.util.List;

/**
 * 搜索列表item显示
 */
@Deprecated
public class RvWorkbenchSearchItemAdapter extends RecyclerView.Adapter<RvWorkbenchSearchItemAdapter.ViewHolder> {
    private List<WorkbenchSearchItemBean> workbenchSearchItemBeans;
    private Context context;
    private boolean isFromDymamic;
    private int photosCount = 0;

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of failing on size.
        if (workbenchSearchItemBeans == null) {
            return 0;
        }
        return workbenchSearchItemBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WorkbenchSearchItemBean itemBean = workbenchSearchItemBeans.get(position);

        // Appending an empty string turns a null class name into the text "null" instead of
        // failing setText.
        holder.tvSchoolName.setText(itemBean.getClassName() + "");
        // Each count is formatted into a string resource and then parsed as HTML, so markup in the
        // resource can style the number.
        holder.tvNowDayCount.setText(Html.fromHtml(StringUtils.getString(R.string.str_today_pic_count, itemBean.getTodayUploadCount())));
        holder.tvTodayVideoCount.setText(Html.fromHtml(StringUtils.getString(R.string.str_today_video_count, itemBean.getTodayUploadVideoCount())));
        holder.tvAllCount.setText(Html.fromHtml(StringUtils.getString(R.string.str_pic_total_count, itemBean.getCount())));
        holder.tvVideoTotalCount.setText(Html.fromHtml(StringUtils.getString(R.string.str_video_total_count, itemBean.getVideoCount())));
        // Only a value of 1 marks the class as the teacher's own. INVISIBLE keeps the marker's
        // space so cell layouts line up.
        if (itemBean.getIsMyCourse() == 1) {
            holder.ivMyClass.setVisibility(View.VISIBLE);
        } else {
            holder.ivMyClass.setVisibility(View.INVISIBLE);
        }

        // In the plain case the activity's startIntent helper launches the screen. Otherwise the
        // intent carries true and photosCount and is started with request code 7. That path casts
        // context to BaseActivity and fails if the adapter got any other context.
        holder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFromDymamic) {
                    GalleryDetailNewActivity.startIntent(context, itemBean.getClassId(), itemBean.getClassName());
                } else {
                    Intent intent = GalleryDetailNewActivity.getIntent(context, itemBean.getClassId(), itemBean.getClassName(), true, photosCount);
                    ((BaseActivity) context).startActivityForResult(intent, 7);

                }
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_workbench_search_item_rv_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rel_all)
        RelativeLayout relAll;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_now_day_count)
        TextView tvNowDayCount;
        @BindView(R.id.tv_today_video_count)
        TextView tvTodayVideoCount;
        @BindView(R.id.tv_all_count)
        TextView tvAllCount;
        @BindView(R.id.tv_video_total_count)
        TextView tvVideoTotalCount;
        @BindView(R.id.iv_my_class)
        ImageView ivMyClass;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the matching
            // binding class, which throws if a required view is absent.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The list is stored as given, so the adapter reflects later changes made to it by the caller.
     */
    public RvWorkbenchSearchItemAdapter(List<WorkbenchSearchItemBean> workbenchSearchItemBeans, Context context, boolean isFromDymamic, int photosCount) {
        this.workbenchSearchItemBeans = workbenchSearchItemBeans;
        this.photosCount = photosCount;
        this.context = context;
        this.isFromDymamic = isFromDymamic;
    }


}
