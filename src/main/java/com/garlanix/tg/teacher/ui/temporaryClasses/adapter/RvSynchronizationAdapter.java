/*
 * Shows synchronization results as expandable groups. Each RvSynchronizationBean row shows its
 * synced and unsynced counts and a course name, and holds a nested list of its classes built with
 * RvLinClassAdapter. Expansion state lives in each bean's show flag: onBindViewHolder reads it to
 * set the arrow and the nested list's visibility, and a click on the header rewrites the flags and
 * rebinds every row.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvSynchronizationBean;

import java.util.List;

public class RvSynchronizationAdapter extends RecyclerView.Adapter<RvSynchronizationAdapter.ViewHolder> {


    private Context context;
    private List<RvSynchronizationBean> rvSynchronizationBeans;

    public RvSynchronizationAdapter(Context context, List<RvSynchronizationBean> rvSynchronizationBeans) {
        this.context = context;
        this.rvSynchronizationBeans = rvSynchronizationBeans;
    }

    @Override
    public int getItemCount() {
        return rvSynchronizationBeans == null ? 0 : rvSynchronizationBeans.size();
    }


    /**
     * Builds a new RvLinClassAdapter and LinearLayoutManager on every call, so each bind replaces
     * the nested list's contents with the bean's getTeacherSyncAttendanceModels.
     */
    public void setRv(RecyclerView recyclerView, RvSynchronizationBean rvSynchronizationBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RvLinClassAdapter rvLinClassAdapter = new RvLinClassAdapter(context, rvSynchronizationBean.getTeacherSyncAttendanceModels());
        recyclerView.setAdapter(rvLinClassAdapter);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RvSynchronizationBean rvSynchronizationBean = rvSynchronizationBeans.get(position);
        // Prefixing "" passes a String to setText, whatever type the getters return.
        holder.tvSynchronizationSuccess.setText("" + rvSynchronizationBean.getSyncCount());
        holder.tvSynchronizationFailed.setText("" + rvSynchronizationBean.getUnSyncCount());
        holder.tvClassName.setText("" + rvSynchronizationBean.getTempCourseName());

        // The nested list is filled even while collapsed, so expanding needs no further setup.
        setRv(holder.rvLinClass, rvSynchronizationBean);
        // A show flag of true points the arrow up and shows the classes; false points it down and
        // hides them.
        if (rvSynchronizationBean.getShow()) {
            holder.imgIsOpen.setBackgroundResource(R.mipmap.lin_top);
            holder.rvLinClass.setVisibility(View.VISIBLE);
        } else {
            holder.imgIsOpen.setBackgroundResource(R.mipmap.lin_bottom);
            holder.rvLinClass.setVisibility(View.GONE);
        }

        holder.relIsOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the clicked group and collapses every other one, so after a click at
                // most one group is open. With group 2 open, clicking group 0 opens 0 and closes
                // 2; clicking 0 again closes all groups.
                for (int i = 0; i < rvSynchronizationBeans.size(); i++) {
                    // The position is the one captured at bind time; the full refresh rebinds
                    // every row and renews it.
                    if (i == position) {
                        if (rvSynchronizationBeans.get(i).getShow()) {
                            rvSynchronizationBeans.get(i).setShow(false);
                        } else {
                            rvSynchronizationBeans.get(i).setShow(true);
                        }
                    } else {
                        rvSynchronizationBeans.get(i).setShow(false);
                    }
                }
                // A full refresh is needed because one click can change the flag of every group,
                // not just this row's.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_synchronization_item,parent,false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_lin_class)
        RecyclerView rvLinClass;
        @BindView(R.id.img_is_open)
        ImageView imgIsOpen;
        @BindView(R.id.tv_synchronization_success)
        TextView tvSynchronizationSuccess;
        @BindView(R.id.tv_synchronization_failed)
        TextView tvSynchronizationFailed;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.rel_is_open)
        RelativeLayout relIsOpen;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //绑定控件
            ButterKnife.bind(this, itemView);

        }

        /**
         * Flips the nested list and the arrow directly without touching the bean's show flag, so
         * the next bind restores the state from getShow.
         */
        public void toggleExpanded() {

            if (rvLinClass.getVisibility() == View.VISIBLE) {
                rvLinClass.setVisibility(View.GONE);
                imgIsOpen.setBackgroundResource(R.mipmap.lin_bottom);
            } else {
                rvLinClass.setVisibility(View.VISIBLE);
                imgIsOpen.setBackgroundResource(R.mipmap.lin_top);

            }
        }
    }

}
