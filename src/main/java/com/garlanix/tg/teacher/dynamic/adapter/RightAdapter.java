/*
 * Renders RightBean rows with a name, a circular logo loaded through Glide, and a pair of choose
 * and no-choose icons. Checked rows are tracked in a map from adapter position to flag. The
 * constructor marks every position false, then marks true each position matching an entry of
 * oldList, which restores an earlier selection. A tap flips that row's icons and map entry, then
 * notifies the listener. clearMap and setChoose rewrite the whole map and rebind, and getMap
 * exposes the result.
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
import com.garlanix.tg.teacher.utils.ListUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RightAdapter extends MyBaseQuickAdapter<RightBean> {
    /**
     * Keyed by adapter position, not by item; after construction it holds keys 0 to size-1 in
     * ascending insertion order.
     */
    private Map<Integer, Boolean> mMap = new LinkedHashMap<>();
    private IRightListener listener;

    public RightAdapter(List<RightBean> list, List<RightBean> oldList) {
        super(R.layout.item_right, list);
        for (int i = 0; i < list.size(); i++) {
            mMap.put(i, false);
        }
        // Rows must share the course id. If the old entry's child id is nonzero, the child ids
        // must also match; otherwise the school student ids must. For example, an old entry
        // {course 3, child 0, student 7} checks a row with course 3 and student 7, whatever that
        // row's child id.
        if (!ListUtils.isEmpty(oldList)) {
            for (RightBean bean : oldList) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getCourseId() == list.get(i).getCourseId()) {
                        if (bean.getChildId() != 0) {
                            if (bean.getChildId() == list.get(i).getChildId()) {
                                mMap.put(i, true);
                            }
                        } else {
                            if (bean.getSchoolStudentId() == list.get(i).getSchoolStudentId()) {
                                mMap.put(i, true);
                            }
                        }
                    }
                }
            }
        }
    }

    public void clearMap() {
        // Same effect as setChoose(false).
        for (int i = 0; i < getItems().size(); i++) {
            mMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getMap() {
        return mMap;
    }

    public void setChoose(boolean isChoose) {
        for (int i = 0; i < getItems().size(); i++) {
            mMap.put(i, isChoose);
        }
        notifyDataSetChanged();
    }

    public void setListener(IRightListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull final AdapterHolder holder, RightBean item) {
        Context mContext = getContext();
        holder.setText(R.id.tv_name, item.getName());
        Glide.with(mContext).load(item.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_circle_avatar)
                .error(R.mipmap.ic_default_circle_avatar)
                .into((CircleImageView) holder.getView(R.id.iv_user));
        // While no listener is set, taps change nothing, neither the icons nor the map.
        holder.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    holder.getView(R.id.iv_choose).setVisibility(View.GONE);
                    holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
                    // The position is read at tap time, so the entry written matches the row's
                    // current place.
                    mMap.put(holder.getAdapterPosition(), false);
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
                    mMap.put(holder.getAdapterPosition(), true);
                    listener.onChoose();
                }
            }
        });
        // The lookup is unboxed into a boolean. The constructor, clearMap and setChoose each fill
        // positions 0 to size-1. Both icons are set on every bind because holders are reused.
        if (mMap.get(holder.getAdapterPosition())) {
            holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_choose).setVisibility(View.GONE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after a tap has already updated the map, so getMap reflects the new state inside
     * these callbacks.
     */
    public interface IRightListener {

        void onChoose();

        void onNoChoose();
    }
}
