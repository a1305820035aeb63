/*
 * Renders a custom card message in one chat list row. The constructor looks up the icon, title,
 * sign and content views once, and bindContent fills them for each message it is given. The
 * message's first element is read as a custom element, and its bytes are parsed from JSON into a
 * CustomInfoBean. The bean's result supplies the image URL that Glide loads, the title, the
 * content text, and the URL that IMManager opens when the content group is tapped.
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
 * 自定义的卡片消息
 */
public class ChatCardHolder extends BaseChatHolder {

    private ImageView iconView;
    private TextView titleView;
    private TextView signView;
    private View contentGroup;

    public ChatCardHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_carder_icon);
        titleView = itemView.findViewById(R.id.tv_carder_name);
        signView = itemView.findViewById(R.id.tv_carder_sign);
        contentGroup = itemView.findViewById(R.id.ll_content_group);
    }

    @Override
    protected void bindContent(MessageInfo msg) {
        // Requires element 0 to be a custom element; any other element type makes this cast throw
        // ClassCastException.
        TIMCustomElem customElem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        // new String(byte[]) decodes the payload with the platform default charset before Gson
        // maps it onto CustomInfoBean.
        CustomInfoBean infoBean = GsonUtils.gson2Bean(new String(customElem.getData()), CustomInfoBean.class);
        Glide.with(TUIKit.getAppContext())
                .load(infoBean.getResult().getImage())
                .placeholder(R.color.im_default_image_color)
                .error(R.color.im_default_image_color)
                .into(iconView);
        titleView.setText(infoBean.getResult().getTitle());
        signView.setText(infoBean.getResult().getContent());
        // The listener is set again on every bind, so a recycled row opens the URL of the message
        // it currently shows.
        contentGroup.setOnClickListener((v) -> {
            IMManager.getInstance().openUrl(infoBean.getResult().getUrl());
        });
    }
}
