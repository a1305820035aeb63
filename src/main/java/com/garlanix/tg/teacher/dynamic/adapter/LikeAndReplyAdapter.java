/*
 * Binds LikeReplyResultBean rows in item_like_reply, in a mode picked by the title given at
 * construction. A title of "点赞" hides the reply text, and "回复" shows it filled from
 * getJsonContent. Any other title leaves that view as it was. Each row also shows a name, a time
 * string and a Glide avatar, with the default round avatar while loading or on error.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.dynamic.model.LikeReplyResultBean;

public class LikeAndReplyAdapter extends BaseAdapter<LikeReplyResultBean> {
    private String mTitle;

    public LikeAndReplyAdapter(String title) {
        super(R.layout.item_like_reply, null);
        this.mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeReplyResultBean item) {
        if ("点赞".equals(mTitle)) {
            helper.setVisible(R.id.tv_reply_content, false);
        } else if ("回复".equals(mTitle)) {
            helper.setVisible(R.id.tv_reply_content, true).setText(R.id.tv_reply_content, item.getJsonContent());
        }
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getPushTimeStr());
        // optionalTransform applies center-crop then the circle transform, but only where they fit
        // the loaded resource type.
        Glide.with(mContext).load(item.getIconUrl())
                .placeholder(R.mipmap.ic_default_round_avatar)
                .error(R.mipmap.ic_default_round_avatar)
                .apply(new RequestOptions()
                        .optionalTransform(new MultiTransformation<>(new CenterCrop(), new GlideCircleTransform(mContext))))
                        .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
