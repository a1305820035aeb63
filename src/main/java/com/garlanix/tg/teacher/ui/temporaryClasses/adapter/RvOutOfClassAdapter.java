/*
 * Lists students as rows showing an avatar, name, class, a status badge and an optional leave
 * date, and reports row actions to a single OnClicks listener. onBindViewHolder fills each row
 * from its RvOutOfClassBean and then calls the holder's bindViewHolder, which tags the row with
 * its position and wires the remove text to the listener. Selection lives in each bean's isCheck
 * flag, and getSelectIds and getSelectNum read it back by scanning the list. selectStr decides
 * which text is highlighted inside names.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter;

import android.content.Context;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvOutOfClassBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.DiscolorationTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RvOutOfClassAdapter extends RecyclerView.Adapter<RvOutOfClassAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with its argument, which is kept by reference.
     */
    private List<RvOutOfClassBean> mSourceList = new ArrayList<>();
    /**
     * When non-empty, occurrences of this text inside each name are drawn in red.
     */
    private String selectStr = "";
    public OnClicks onClicks;


    public RvOutOfClassAdapter(Context context, List<RvOutOfClassBean> rvOutOfClassBeans) {
        this.context = context;
        this.mSourceList = rvOutOfClassBeans;
    }


    @Override
    public int getItemCount() {
        return mSourceList == null ? 0 : mSourceList.size();
    }

    public String getSelectIds() {
        // Builds a comma-separated list of the ids of checked beans. Checked ids 5 and 9 give
        // "5,9,", and the trailing comma is cut to leave "5,9". With nothing checked the result is
        // the empty string.
        String ids = "";
        for (int i = 0; i < mSourceList.size(); i++) {
            if (mSourceList.get(i).isCheck()) {
                ids += (mSourceList.get(i).getId() + ",");
            }
        }
        if (ids != null && ids.length() > 0) {
            return ids.substring(0, ids.length() - 1);
        } else {
            return ids;
        }
    }

    /**
     * Counts the beans whose isCheck is true, scanning the whole list on every call.
     */
    public int getSelectNum() {
        int num = 0;
        for (int i = 0; i < mSourceList.size(); i++) {
            if (mSourceList.get(i).isCheck()) {
                num += 1;
            }
        }
        return num;
    }

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RvOutOfClassBean rvOutOfClassBean = mSourceList.get(position);
        ((RequestBuilder) Glide.with(context)
                .load(rvOutOfClassBean.getLogo())
                .error(R.mipmap.touxiang_3))
                .into(holder.imgHead);

        if (selectStr != null && selectStr.length() > 0) {
            holder.tvName.setSpecifiedTextsColor(rvOutOfClassBean.getName() + "", selectStr, Color.parseColor("#FFFF2D2D"));

        } else {
            holder.tvName.setText(rvOutOfClassBean.getName() + "");
        }
        holder.tvClass.setText(rvOutOfClassBean.getGrade() + rvOutOfClassBean.getClassName());
        // The badge style follows getBuzzStatus: 1 is green with getRemainingQuantity, 3 is red
        // with getArrearsCount, 4 is grey with fixed text and 2 is blue with fixed text. Any other
        // value leaves the badge as the recycled holder last had it.
        switch (rvOutOfClassBean.getBuzzStatus()) {
            case 1:
                holder.tvType.setBackgroundResource(R.drawable.wancheng_green_src);
                holder.tvType.setTextColor(Color.parseColor("#FF0DC100"));
                holder.tvType.setText("剩余" + rvOutOfClassBean.getRemainingQuantity() + "节");
                break;
            case 3:
                holder.tvType.setBackgroundResource(R.drawable.qianfei_src_red);
                holder.tvType.setTextColor(Color.parseColor("#FFFF2D2D"));
                holder.tvType.setText("欠费" + rvOutOfClassBean.getArrearsCount() + "节");
                break;
            case 4:
                holder.tvType.setBackgroundResource(R.drawable.src_no_sign_up);
                holder.tvType.setTextColor(Color.parseColor("#FF999999"));
                holder.tvType.setText("未报名");
                break;
            case 2:
                holder.tvType.setBackgroundResource(R.drawable.xiaoke_finish_blue);
                holder.tvType.setTextColor(Color.parseColor("#FF077DFF"));
                holder.tvType.setText("已完成消课");
                break;
        }
        // An exit date of 0 means none and hides the label. Otherwise the value is read as epoch
        // milliseconds and formatted as yyyy-MM-dd in the default time zone; 86400000 gives
        // 1970-01-02 under UTC.
        if (rvOutOfClassBean.getExitDate() != 0) {
            holder.tvOutTime.setVisibility(View.VISIBLE);
            //时间戳转Sting
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            String date = sd.format(new Date(rvOutOfClassBean.getExitDate()));
            holder.tvOutTime.setText(date + "离班");
        } else {
            holder.tvOutTime.setVisibility(View.GONE);
        }
        // The divider is hidden on the first row only, so no line appears above the top of the
        // list.
        if (position == 0) {
            holder.ivLine.setVisibility(View.GONE);
        } else {
            holder.ivLine.setVisibility(View.VISIBLE);
        }
        // Runs on every bind so that the tag and the remove listener carry this row's current
        // position, not the position from an earlier use of the recycled holder.
        holder.bindViewHolder(position);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_out_of_class_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        DiscolorationTextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.rel_check)
        RelativeLayout relCheck;
        @BindView(R.id.tv_out_time)
        TextView tvOutTime;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.tv_remove_off_shift)
        TextView tvRemove;
        @BindView(R.id.iv_line)
        ImageView ivLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bindViewHolder(int position) {
            // The row's view stores its position as a tag, for code that reads it back from the
            // view.
            itemView.setTag(position);
            // The lambda captures the position passed in, so the listener receives the row index
            // from bind time; the listener is the one given to setOnClicks.
            tvRemove.setOnClickListener(view -> onClicks.onClick(position));
        }

        /**
         * Passes the current number of checked beans to the same onClick callback that receives
         * row positions, so here the listener gets a count instead of an index. Nothing is sent
         * when no listener is set.
         */
        public void setSelect() {
            if (onClicks != null) {
                onClicks.onClick(getSelectNum());
            }
        }
    }

    /**
     * A single callback serves both remove clicks, which pass a row index, and setSelect, which
     * passes the selected count.
     */
    public interface OnClicks {
        void onClick(int position);

    }


}
