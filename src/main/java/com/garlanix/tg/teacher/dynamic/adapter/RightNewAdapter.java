/*
 * Uses the same row layout and choose/no-choose icons as the map-based adapter. Here the check
 * flag lives in each RightBean's isSelect field, so it follows the item rather than its position
 * and stays in the caller's list. clearMap and setChoose set the flag on every current item and
 * rebind. A row tap, only when a listener is set, sets the flag on the bound item, swaps the two
 * icons and notifies the listener.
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

import java.util.List;

public class RightNewAdapter extends MyBaseQuickAdapter<RightBean> {
    private IRightListener listener;

    public RightNewAdapter(List<RightBean> list) {
        super(R.layout.item_right, list);
    }

    /**
     * Same effect as setChoose(false).
     */
    public void clearMap() {
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).isSelect = false;
        }
        notifyDataSetChanged();
    }

    public void setChoose(boolean isChoose) {
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).isSelect = isChoose;
        }
        notifyDataSetChanged();
    }

    public void setListener(IRightListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull final AdapterHolder holder, final RightBean item) {
        Context mContext = getContext();
        holder.setText(R.id.tv_name, item.getName());
        Glide.with(mContext).load(item.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_circle_avatar)
                .error(R.mipmap.ic_default_circle_avatar)
                .into((CircleImageView) holder.getView(R.id.iv_user));
        holder.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    holder.getView(R.id.iv_choose).setVisibility(View.GONE);
                    holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
                    item.isSelect=false;
                    listener.onNoChoose();
                }
            }
        });
        holder.getView(R.id.iv_no_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
                    item.isSelect=true;
                    listener.onChoose();
                }
            }
        });
        // Both icons are set on every bind because a recycled holder may still show the previous
        // item's state.
        if (item.isSelect) {
            holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_choose).setVisibility(View.GONE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after isSelect has been updated, so a listener can count selections by scanning the
     * items.
     */
    public interface IRightListener {
        void onChoose();
        void onNoChoose();
    }
}
