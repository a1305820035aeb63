/*
 * Shows a ranking list of teachers. Each row has a name, a rounded avatar loaded by Glide, and a
 * rank badge and background that depend on the row's position. The first three positions get fixed
 * medal images. Position 3 instead hides the medal and shows the bean's rank text. The holder
 * looks up its views once by id when it is created.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.components.GlideRoundTransformNew;
import com.garlanix.tg.teacher.main.bean.TeacherHotListBean;

import java.util.List;

public class RvTeacherHotListAdapter extends RecyclerView.Adapter<RvTeacherHotListAdapter.ViewHolder> {
    private List<TeacherHotListBean> teacherHotListBeans;

    private Context context;

    public RvTeacherHotListAdapter(List<TeacherHotListBean> teacherHotListBeans, Context context) {
        this.teacherHotListBeans = teacherHotListBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return null == teacherHotListBeans ? 0 : teacherHotListBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TeacherHotListBean hotListBean = teacherHotListBeans.get(i);
        // Concatenating with an empty string shows "null" rather than throwing when the name is
        // null.
        viewHolder.tvName.setText("" + hotListBean.getName());

        // Glide ties the request to the context. Centre crop runs first, then the rounding
        // transform, so the image is cropped to the view before it is rounded.
        Glide.with(context)
                .load(hotListBean.getHeardImg())
                .dontAnimate()
                .transform(new CenterCrop(), new GlideRoundTransformNew(context, 8))
                .into(viewHolder.imgHead);

        // For positions 0 to 2, the styling depends only on the position index, not on the bean's
        // rank value. Only positions 0 to 3 are handled here.
        if (i == 0){
            viewHolder.imgHotCount.setVisibility(View.VISIBLE);
            viewHolder.imgHotCount.setBackgroundResource(R.mipmap.ranking_one);
            viewHolder.imgBg.setBackgroundResource(R.drawable.hot_list_bg_one);
        } else if (i == 1) {
            viewHolder.imgHotCount.setVisibility(View.VISIBLE);
            viewHolder.imgHotCount.setBackgroundResource(R.mipmap.ranking_two);
            viewHolder.imgBg.setBackgroundResource(R.drawable.hot_list_bg_two);
        } else if (i == 2){
            viewHolder.imgHotCount.setVisibility(View.VISIBLE);
            viewHolder.imgHotCount.setBackgroundResource(R.mipmap.ranking_three);
            viewHolder.imgBg.setBackgroundResource(R.drawable.hot_list_bg_three);
        }else if (i == 3) {
            // INVISIBLE hides the medal but keeps the space it takes in the layout.
            viewHolder.imgHotCount.setVisibility(View.INVISIBLE);
            // A rank of "0" is replaced by a fixed label; any other rank string is shown as it is.
            viewHolder.tvHotCount.setText(hotListBean.getRank().equals("0") ? "未上榜" : hotListBean.getRank());
            viewHolder.imgHotCount.setBackgroundResource(R.mipmap.ranking_three);
            viewHolder.imgBg.setBackgroundResource(R.drawable.hot_list_bg_four);
        }
    }

    @NonNull
    @Override
    public RvTeacherHotListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_teacher_hot_list_item, viewGroup, false);
        return new RvTeacherHotListAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvHotCount;
        ImageView imgHotCount;
        ImageView imgBg;
        ImageView imgHead;
        TextView tvName;
        LinearLayout llAll;
        public ViewHolder(View itemView) {
            super(itemView);
            tvHotCount = itemView.findViewById(R.id.tv_hot_count);
            imgHotCount = itemView.findViewById(R.id.img_hot_count);
            imgBg = itemView.findViewById(R.id.img_bg);
            imgHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            llAll = itemView.findViewById(R.id.ll_all);

        }
    }
}
