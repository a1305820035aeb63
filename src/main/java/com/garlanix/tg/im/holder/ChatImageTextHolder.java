/*
 * Renders a custom message that mixes an image and text in one chat list row. The constructor
 * caches the title, content, image and content-group views, and bindContent fills them for each
 * message. The first element of the message is cast to a custom element, and its bytes are parsed
 * as JSON into a CustomInfoBean. The bean's result gives the image URL that Glide loads, the
 * title, the body text, and the URL that IMManager opens on a tap.
 */
package com.garlanix.tg.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.CustomInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.utils.GsonUtils;

/**
 * 自定义的图片和文字混合消息
 */
public class ChatImageTextHolder extends BaseChatHolder {

    private TextView titleView;
    private TextView contentView;
    private ImageView imageView;
    private View contentGroup;

    public ChatImageTextHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_image_text_title);
        contentView = itemView.findViewById(R.id.tv_image_text_content);
        imageView = itemView.findViewById(R.id.iv_image_text_image);
        contentGroup = itemView.findViewById(R.id.ll_content_group);
    }

    @Override
    protected void bindContent(MessageInfo msg) {
        // Requires element 0 to be a custom element; a message with another first element type
        // throws ClassCastException here.
        TIMCustomElem customElem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        // The bean is final so the anonymous click listener below can capture it.
        final CustomInfoBean infoBean = GsonUtils.gson2Bean(new String(customElem.getData()), CustomInfoBean.class);
        Glide.with(TUIKit.getAppContext())
                .load(infoBean.getResult().getImage())
                .placeholder(R.color.im_default_image_color)
                .error(R.color.im_default_image_color)
                .into(imageView);
        titleView.setText(infoBean.getResult().getTitle());
        contentView.setText(infoBean.getResult().getContent());
        // The listener is replaced on each bind, so a recycled row never keeps the URL of an
        // earlier message.
        contentGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMManager.getInstance().openUrl(infoBean.getResult().getUrl());
            }
        });
    }
}
