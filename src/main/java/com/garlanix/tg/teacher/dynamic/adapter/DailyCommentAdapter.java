/*
 * Binds daily comment rows of RightBean items: an avatar, a name, a chosen or not-chosen icon pair
 * and three rating buttons. Chosen state is kept twice, in mMap keyed by position and in each
 * item's choose flag; the constructor seeds the map from the items, and every icon click updates
 * both. The rating lives only in the item's commentType. A rating click writes it, tells the
 * listener and redraws the list so convert repaints the highlight. Every click handler does
 * nothing until setListener is called.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.AdapterHolder;
import com.garlanix.tg.teacher.common.MyBaseQuickAdapter;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：每日点评列表适配器，支持勾选与三档评价
 **/
public class DailyCommentAdapter extends MyBaseQuickAdapter<RightBean>{
    private ICommentListener listener;
    /**
     * Maps position to chosen flag, filled for 0 to size minus one. clearMap and setChoose rewrite
     * it for the current list size but leave the items' own choose flags unchanged.
     */
    private Map<Integer,Boolean> mMap = new LinkedHashMap<>();

    /**
     * Each row's first chosen state comes from the item's isChoose, so the data list decides the
     * initial display.
     */
    public DailyCommentAdapter(List<RightBean> data){
        super(R.layout.item_daily_comment,data);
        for (int i = 0; i < data.size(); i++){
            mMap.put(i,data.get(i).isChoose());
        }
    }

    public void clearMap() {
        for (int i = 0; i < getItems().size(); i++) {
            mMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getMap() {
        return mMap;
    }

    public void setChoose(boolean isChoose) {
        if (isChoose) {
            for (int i = 0; i < getItems().size(); i++) {
                mMap.put(i, true);
            }
        } else {
            for (int i = 0; i < getItems().size(); i++) {
                mMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(ICommentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull AdapterHolder holder, final RightBean item) {
        // Context is fetched once per bind, for Glide and for resolving the rating colors.
        final Context mContext = getContext();
        Glide.with(mContext)
                .load(item.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_circle_avatar)
                .error(R.mipmap.ic_default_circle_avatar)
                .into((CircleImageView)holder.getView(R.id.iv_cig));
        holder.setText(R.id.tv_name,item.getName());

        // Unchooses the row: swaps the icons, then stores false both in mMap and on the item
        // before passing the row's adapter position to the listener.
        holder.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    holder.getView(R.id.iv_choose).setVisibility(View.GONE);
                    holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
                    mMap.put(holder.getAdapterPosition(),false);
                    item.setChoose(false);
                    listener.onNoChoose(holder.getAdapterPosition());
                }
            }
        });
        // Mirror of the handler above: shows iv_choose and stores true in mMap and on the item.
        holder.getView(R.id.iv_no_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
                    mMap.put(holder.getAdapterPosition(),true);
                    item.setChoose(true);
                    listener.onChoose(holder.getAdapterPosition());
                }
            }
        });

        // Restores the icons from mMap rather than from the item's flag, because recycled holders
        // keep the visibility of the row they last showed.
        if (mMap.get(holder.getAdapterPosition())) {
            holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_choose).setVisibility(View.GONE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
        }

        // Highlights one of the three buttons with white text on shape_radius_2_stoke_3eff and
        // leaves the other two in color_333 on shape_radius_2_stoke: 0 marks tv_liang, 1 marks
        // tv_you and 2 marks tv_yi. Any other value sets nothing, so the buttons keep whatever
        // colors the recycled view had.
        switch (item.getCommentType()){
            case 0:
                holder.setTextColor(R.id.tv_you,mContext.getResources().getColor(R.color.color_333))
                        .setTextColor(R.id.tv_liang,mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_yi,mContext.getResources().getColor(R.color.color_333));

                holder.setBackgroundResource(R.id.tv_you,R.drawable.shape_radius_2_stoke)
                        .setBackgroundResource(R.id.tv_liang,R.drawable.shape_radius_2_stoke_3eff)
                        .setBackgroundResource(R.id.tv_yi,R.drawable.shape_radius_2_stoke);
                break;
            case 1:
                holder.setTextColor(R.id.tv_you,mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_liang,mContext.getResources().getColor(R.color.color_333))
                        .setTextColor(R.id.tv_yi,mContext.getResources().getColor(R.color.color_333));

                holder.setBackgroundResource(R.id.tv_you,R.drawable.shape_radius_2_stoke_3eff)
                        .setBackgroundResource(R.id.tv_liang,R.drawable.shape_radius_2_stoke)
                        .setBackgroundResource(R.id.tv_yi,R.drawable.shape_radius_2_stoke);
                break;
            case 2:
                holder.setTextColor(R.id.tv_you,mContext.getResources().getColor(R.color.color_333))
                        .setTextColor(R.id.tv_liang,mContext.getResources().getColor(R.color.color_333))
                        .setTextColor(R.id.tv_yi,mContext.getResources().getColor(R.color.white));

                holder.setBackgroundResource(R.id.tv_you,R.drawable.shape_radius_2_stoke)
                        .setBackgroundResource(R.id.tv_liang,R.drawable.shape_radius_2_stoke)
                        .setBackgroundResource(R.id.tv_yi,R.drawable.shape_radius_2_stoke_3eff);
                break;

            default:
                break;
        }

        // For example, tapping tv_you on a row with commentType 0 sets it to 1, and the redraw
        // moves the highlight from tv_liang to tv_you; the listener is called before the redraw.
        holder.setOnClickListener(R.id.tv_you, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    item.setCommentType(1);
                    listener.onYou(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
        holder.setOnClickListener(R.id.tv_liang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    item.setCommentType(0);
                    listener.onLiang(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
        holder.setOnClickListener(R.id.tv_yi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    item.setCommentType(2);
                    listener.onYi(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each callback receives the holder's adapter position at the time of the click.
     */
    public interface ICommentListener{
        void onChoose(int position);
        void onNoChoose(int position);
        void onYou(int position);
        void onLiang(int position);
        void onYi(int position);
    }
}
