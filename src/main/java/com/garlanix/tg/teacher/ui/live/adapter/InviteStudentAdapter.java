/*
 * Shows a list of students who can be invited, each row with a round avatar, the name, the
 * parent's mobile and a selection icon. onAttachedToRecyclerView keeps the list so
 * notifyItemSelect can change just the icon of a visible row without a full rebind.
 * getSelectStudent collects the IM accounts of the selected items, in list order and without
 * duplicates.
 */
package com.garlanix.tg.teacher.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.ui.live.model.InviteStudentBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InviteStudentAdapter
    extends BaseAdapter<InviteStudentBean> {

    /**
     * Set when the adapter is attached. Until then it is null, so notifyItemSelect fails inside
     * its try and falls back to notifyItemChanged.
     */
    private RecyclerView mRecyclerView;
    private Context mContext;

    public InviteStudentAdapter(Context context) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(R.layout.invite_student_item_layout, null);
        this.mContext = context;
    }

    public List<String> getSelectStudent() {
        List<String> result = new ArrayList<>();

        // Removes repeated accounts while keeping list order. For example, selected items with
        // accounts a, b and a give [a, b].
        Set<String> checkSet = new HashSet<>();
        for (InviteStudentBean item : getItems()) {
            if (item.isSelect() && !checkSet.contains(item.getImaccount())) {
                checkSet.add(item.getImaccount());
                result.add(item.getImaccount());
            }
        }
        return result;
    }

    public void notifyItemSelect(int pos) {
        try {
            BaseViewHolder holder =
                (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(pos);
            // The holder is null when the row is off screen. Nothing is updated here then, and
            // convert draws the correct icon from isSelect when the row is bound again.
            if (holder != null) {
                holder.setImageResource(R.id.iv_select,
                    getItem(pos).isSelect() ? R.mipmap.ic_qiandao_duoxuan : R.mipmap.ic_daixuan);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback when the direct update fails: a normal item change asks the list to rebind
            // that row.
            this.notifyItemChanged(pos);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteStudentBean item) {
        // The avatar is cropped to a circle, and the default round avatar is shown both while
        // loading and when loading fails.
        Glide.with(mContext)
            .load(item.getHeadUrl())
            .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(mContext)))
            .placeholder(R.mipmap.im_default_round_avatar)
            .error(R.mipmap.im_default_round_avatar)
            .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getName())
            .setText(R.id.tv_phone, item.getParentMobile());
        helper.setImageResource(R.id.iv_select,
            item.isSelect() ? R.mipmap.ic_qiandao_duoxuan : R.mipmap.ic_daixuan);
    }
}
