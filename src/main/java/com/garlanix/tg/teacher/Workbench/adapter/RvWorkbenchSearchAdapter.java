/*
 * Outer list of search results where each WorkbenchSearchBean row shows a school name and semester
 * above a nested two-column grid. Each bind hands the bean's gallery info list to a new
 * RvWorkbenchSearchItemAdapter. That inner adapter receives isFromDymamic and photosCount, which
 * decide how a tap on a class cell opens the gallery detail screen.
 */
package com.garlanix.tg.teacher.Workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.bean.WorkbenchSearchBean;

import java.util.List;

/**
 * 搜索列表显示
 */
@Deprecated
public class RvWorkbenchSearchAdapter extends RecyclerView.Adapter<RvWorkbenchSearchAdapter.ViewHolder> {

    private List<WorkbenchSearchBean> searchBeans;
    private Context context;
    private boolean isFromDymamic;

    private int type = 0;
    private int type1 = 0;
    private int photosCount = 0;


    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows, so binding never reads a null list.
        if (searchBeans == null || searchBeans.size() == 0) {
            return 0;
        }
        return searchBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WorkbenchSearchBean workbenchSearchBean = searchBeans.get(position);
        holder.tvTitle.setText(workbenchSearchBean.getSchoolName());
        holder.tvTime.setText(workbenchSearchBean.getSemester());

        // A fresh inner adapter is set on every bind, replacing whatever a recycled row showed
        // before. isFromDymamic is false whenever the adapter was made with the type-based
        // constructor.
        RvWorkbenchSearchItemAdapter adapter = new RvWorkbenchSearchItemAdapter(workbenchSearchBean.getGalleryInfoList(), context, isFromDymamic, photosCount);
        holder.rvWorkbenchSearchItem.setAdapter(adapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_workbench_search_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private RecyclerView rvWorkbenchSearchItem;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            rvWorkbenchSearchItem = itemView.findViewById(R.id.rv_workbench_search_item);
            // The grid layout manager is attached once per holder. It uses the outer adapter's
            // context field, which is reachable because ViewHolder is a non-static inner class.
            rvWorkbenchSearchItem.setLayoutManager(new GridLayoutManager(context, 2));

        }

    }

    /**
     * This constructor stores type and type1 and leaves isFromDymamic at false, so nested cells
     * open the detail screen directly.
     */
    public RvWorkbenchSearchAdapter(List<WorkbenchSearchBean> workbenchSearchBean, Context context, int type, int type1, int photosCount) {
        this.searchBeans = workbenchSearchBean;
        this.context = context;
        this.type = type;
        this.type1 = type1;
        this.photosCount = photosCount;
    }

    /**
     * This constructor sets isFromDymamic, so nested cells can start the detail screen for a
     * result.
     */
    public RvWorkbenchSearchAdapter(List<WorkbenchSearchBean> workbenchSearchBean, Context context, boolean isFromDymamic, int photosCount) {
        this.searchBeans = workbenchSearchBean;
        this.context = context;
        this.isFromDymamic = isFromDymamic;
        this.photosCount = photosCount;
    }
}
