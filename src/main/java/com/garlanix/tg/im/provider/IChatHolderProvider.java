package com.garlanix.tg.im.provider;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * Supplies view holders for the app's own chat message types.
 */
public interface IChatHolderProvider {

    /**
     * @return false when type is not one of the provider's own types
     */
    boolean bindHolder(BaseChatHolder holder, int type, MessageInfo msg);

    /**
     * @return null when viewType is not one of the provider's own types
     */
    RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);
}
