/*
 * Binds each InviteStudentBean to one row: a circular avatar loaded by Glide, the name and the
 * parent mobile number. The shared row layout's selection icon is hidden, so the rows show no
 * selection state.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.ui.live.model.InviteStudentBean;

/**
 * The students a dynamic was sent to: avatar, name and parent phone.
 */
public class VisibleStudentsAdapter extends BaseAdapter<InviteStudentBean> {

    public VisibleStudentsAdapter() {
        // Starts with no data. Rows appear once a list is given to the base adapter.
        super(R.layout.invite_student_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteStudentBean item) {
        // The round default avatar shows while loading and again if the load fails. The circle
        // transform is optional, so images it cannot handle are shown untransformed.
        Glide.with(mContext)
                .load(item.getHeadUrl())
                .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(mContext)))
                .placeholder(R.mipmap.im_default_round_avatar)
                .error(R.mipmap.im_default_round_avatar)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getParentMobile());
        helper.setVisible(R.id.iv_select, false);
    }
}
