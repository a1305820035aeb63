/*
 * Shows filter options as rows of one TextView each; a bean's check flag picks a blue or gray
 * background and the matching text color. A tap goes to the optional listener with the row's
 * position, and the adapter changes no bean itself. The caller must flip the check flags and
 * notify the adapter before a new selection shows.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.bean.RvTaskTypeBean;

import java.util.List;

/**
 * Options of the subordinate-task filter. type 0 lists task states, 1 executors (both in a grid),
 * 2 schools (one per row). A tap is reported with its position; the caller changes the checks.
 */
public class RvTaskTypeAdapter extends RecyclerView.Adapter<RvTaskTypeAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    private final List<RvTaskTypeBean> items;
    private final Context context;
    /**
     * Decides only the text alignment; the layout and colors are the same for every type.
     */
    private final int type;
    private OnRvTaskTypeListener onRvTaskTypeListener;

    public RvTaskTypeAdapter(List<RvTaskTypeBean> items, Context context, int type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    public void setOnRvTaskTypeListener(OnRvTaskTypeListener onRvTaskTypeListener) {
        this.onRvTaskTypeListener = onRvTaskTypeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_task_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RvTaskTypeBean bean = items.get(position);
        holder.tvContent.setText(bean.getContent());
        // Type 2 rows are aligned to the start and centered vertically; types 0 and 1 are centered
        // both ways.
        holder.tvContent.setGravity(type == 2 ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        // Both the background and the color are set on every bind, in both branches, so a recycled
        // view never keeps the look of its previous option.
        holder.tvContent.setBackgroundResource(bean.isCheck() ? R.drawable.task_item_blue : R.drawable.task_item_gray);
        holder.tvContent.setTextColor(Color.parseColor(bean.isCheck() ? "#007EFF" : "#333333"));
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives clicks, and a tap with no listener does nothing.
        holder.tvContent.setOnClickListener(v -> {
            if (onRvTaskTypeListener != null) {
                // The position is read at tap time rather than captured at bind time, so it still
                // matches after items move. It is RecyclerView.NO_POSITION (-1) if the row was
                // removed before the tap.
                onRvTaskTypeListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnRvTaskTypeListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
