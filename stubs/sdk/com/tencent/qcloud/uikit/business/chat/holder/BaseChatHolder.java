/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): base view holder of a chat row. */
package com.tencent.qcloud.uikit.business.chat.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public abstract class BaseChatHolder extends RecyclerView.ViewHolder {
    public BaseChatHolder(View itemView) {
        super(itemView);
    }

    public void bindMessage(MessageInfo msg) {
        bindContent(msg);
    }

    protected abstract void bindContent(MessageInfo msg);
}
