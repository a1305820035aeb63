/*
 * Shows the class entries of one synchronization group as rows, one per RvLinClassBean, and marks
 * each one as synced or failed. RvSynchronizationAdapter builds one of these for each group and
 * sets it on that group's nested list. Rows are inflated in onCreateViewHolder, the holder's
 * constructor fills its fields through ButterKnife, and onBindViewHolder then writes the bean's
 * values into them.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter;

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
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvLinClassBean;

import java.util.List;

public class RvLinClassAdapter extends RecyclerView.Adapter<RvLinClassAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes to the list show only after the adapter is notified.
     */
    private List<RvLinClassBean> rvLinClassBeans;

    public RvLinClassAdapter(Context context,List<RvLinClassBean> rvLinClassBeans) {
        this.context=context;
        this.rvLinClassBeans=rvLinClassBeans;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return rvLinClassBeans==null?0:rvLinClassBeans.size();
    }


    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {
        RvLinClassBean rvLinClassBean=rvLinClassBeans.get(position);
        // Appending "" turns the value into text; a null value is shown as the word null.
        holder.tvClassName.setText(rvLinClassBean.getCourseName()+"");
        holder.tvClassCount.setText(rvLinClassBean.getCourseTimeTableNum()+"");
        // Date and week text are joined directly, with a space only before the time.
        holder.tvTime.setText(rvLinClassBean.getAttendanceDate()+rvLinClassBean.getWeekStr()+" "+rvLinClassBean.getTimeStr());
        holder.tvDesc.setText(rvLinClassBean.getExceptionMsg()+"");
        // Status 1 shows the class name row with the success icon and hides the message; any other
        // value hides the name row and shows the message with the failed icon. Both branches set
        // all three views because recycled holders keep the previous row's state.
        if (rvLinClassBean.getSyncStatus()==1){
            holder.llClassName.setVisibility(View.VISIBLE);
            holder.tvDesc.setVisibility(View.GONE);
            holder.imgType.setBackgroundResource(R.mipmap.lin_tongbu_success);
        }else{
            holder.llClassName.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.imgType.setBackgroundResource(R.mipmap.lin_tongbu_failed);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_lin_class_item,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_class_count)
        TextView tvClassCount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.ll_class_name)
        LinearLayout llClassName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
