package com.garlanix.tg.teacher.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.ui.live.model.InviteStudentBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows invitable students with an avatar, the name, the parent's mobile and a selection icon,
 * using its own row layout and icon set. The avatar is loaded without a circle transform.
 * onAttachedToRecyclerView keeps the list so notifyItemSelect can change a visible row's icon
 * directly. getSelectStudent returns the selected students' IM accounts in list order, each
 * account once.
 */
public class InviteStudentNewAdapter
    extends BaseAdapter<InviteStudentBean> {

    /**
     * Null until the adapter is attached; in that case notifyItemSelect falls into its catch block
     * and requests a normal item change.
     */
    private RecyclerView mRecyclerView;
    private Context mContext;

    public InviteStudentNewAdapter(Context context) {
        super(R.layout.invite_student_item_new_layout, null);
        this.mContext = context;
    }

    public List<String> getSelectStudent() {
        List<String> result = new ArrayList<>();

        // Keeps the first occurrence of each account. For example, selected accounts x, x and y
        // give [x, y].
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
            // An off-screen row has no holder; its icon is set from isSelect by convert when the
            // row is next bound.
            if (holder != null) {
                holder.setImageResource(R.id.iv_select,
                    getItem(pos).isSelect() ? R.mipmap.ic_qiandao_duoxuan_new: R.mipmap.ic_daixuan_new);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the direct icon update throws, the row is instead rebound through the adapter.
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
        // The default round avatar covers both the loading time and a failed load.
        Glide.with(mContext)
            .load(item.getHeadUrl())
            .placeholder(R.mipmap.im_default_round_avatar)
            .error(R.mipmap.im_default_round_avatar)
            .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getName())
            .setText(R.id.tv_phone, item.getParentMobile());
        helper.setImageResource(R.id.iv_select,
            item.isSelect() ? R.mipmap.ic_qiandao_duoxuan_new : R.mipmap.ic_daixuan_new);
    }
}
