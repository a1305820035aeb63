/*
 * Fills a custom chat row for a live invite. The message's first element is read as a custom
 * element, and its bytes are decoded as JSON into CustomInfoBean. The result's title, content and
 * action text then go into three TextViews, and tapping the action view passes the invite URL to
 * IMManager.openUrl.
 */
package com.garlanix.tg.teacher.im.holder;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.teacher.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.CustomInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.utils.GsonUtils;

public class ChatLiveInviteHolder extends BaseChatHolder {
    
    private final TextView mTvInviteTitle;
    private final TextView mTvInviteContent;
    private final TextView mTvInvite;
    
    public ChatLiveInviteHolder(View itemView) {
        super(itemView);
        mTvInviteTitle = itemView.findViewById(R.id.tv_invite_title);
        mTvInviteContent = itemView.findViewById(R.id.tv_invite_content);
        mTvInvite = itemView.findViewById(R.id.tv_invite);
    }
    
    @Override
    protected void bindContent(MessageInfo msg) {
        // Precondition: element 0 must be a TIMCustomElem, otherwise this cast throws
        // ClassCastException.
        TIMCustomElem elem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        // new String(byte[]) decodes the payload with the platform's default charset.
        CustomInfoBean customInfoBean = GsonUtils.gson2Bean(new String(elem.getData()), CustomInfoBean.class);
        CustomInfoBean.InfoBean infoBean = customInfoBean.getResult();
        if (null != infoBean){
            mTvInviteTitle.setText(infoBean.getTitle());
            mTvInviteContent.setText(infoBean.getContent());
            mTvInvite.setText(infoBean.getActionText());
        }
        // The listener is replaced on every bind, so a recycled holder never opens an earlier
        // message's URL. With no result the tap does nothing.
        mTvInvite.setOnClickListener(v -> {
            if (null != infoBean){
                IMManager.getInstance().openUrl(infoBean.getUrl());
            }
        });
    }
}
