/*
 * Binds each recognised child from a photo's filter list into a row showing its name, a 1-based
 * row number taken from the adapter position, its class and a round avatar.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.AdapterHolder;
import com.garlanix.tg.teacher.common.MyBaseQuickAdapter;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyUIAdapter extends MyBaseQuickAdapter<PublicLocalBean.FilterBean> {
    public DailyUIAdapter(List<PublicLocalBean.FilterBean> data) {
        super(R.layout.item_daily_ui, data);
    }

    @Override
    protected void convert(@NonNull AdapterHolder helper, PublicLocalBean.FilterBean item) {
        getContext();
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_num, helper.getAdapterPosition() + 1 + "");
        // An empty class name clears the text, so a recycled row doesn't keep the previous row's
        // class label.
        if (TextUtils.isEmpty(item.getClassName())) {
            helper.setText(R.id.tv_class, "");
        } else {
            helper.setText(R.id.tv_class, "所在班级：" + item.getClassName());
        }

        // Avatars load without animation, and the default round avatar stands in both while
        // loading and when the logo fails.
        Glide.with(getContext())
                .load(item.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_circle_avatar)
                .error(R.mipmap.ic_default_circle_avatar)
                .into((CircleImageView) helper.getView(R.id.iv_cig));
    }
}
