/*
 * Shares one IChatHolderProvider hook through a lazily created instance. That instance forwards
 * view-holder creation and binding to whatever provider was last passed to setProvider.
 */
package com.garlanix.tg.im.provider.impl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.provider.IChatHolderProvider;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class ChatHolderProvider implements IChatHolderProvider {

    private static volatile ChatHolderProvider instance;

    /**
     * Starts as null and stays null until setProvider is called.
     */
    private IChatHolderProvider provider;

    public static ChatHolderProvider getInstance() {
        if (instance == null) {
            synchronized (ChatHolderProvider.class) {
                if (instance == null) {
                    instance = new ChatHolderProvider();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean bindHolder(BaseChatHolder holder, int type, MessageInfo msg) {
        // With no provider set, this returns false instead of binding.
        if (provider == null) {
            return false;
        }
        return provider.bindHolder(holder, type, msg);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no provider set, this returns null, so the caller must cope with getting no holder.
        if (provider == null) {
            return null;
        }
        return provider.createViewHolder(parent, viewType);
    }

    /**
     * Null is stored as given, which sends both methods back to their false and null results.
     */
    public void setProvider(IChatHolderProvider provider) {
        this.provider = provider;
    }
}
