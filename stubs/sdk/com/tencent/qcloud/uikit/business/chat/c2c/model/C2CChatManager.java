/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): one-to-one chat store. The IM cloud is not
 * served, so messages live on this device only: a text the user sends is kept here as sent and its
 * peer goes to the top of the conversation list; nothing arrives from peers. */
package com.tencent.qcloud.uikit.business.chat.c2c.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C2CChatManager {
    private static final C2CChatManager INSTANCE = new C2CChatManager();
    private final Map<String, List<MessageInfo>> messages = new HashMap<>();

    public static C2CChatManager getInstance() {
        return INSTANCE;
    }

    /** title names the peer in the conversation list. */
    public MessageInfo sendTextMessage(String peer, String title, String text) {
        TIMMessage msg = new TIMMessage(new TIMConversation(TIMConversationType.C2C, peer), null, System.currentTimeMillis() / 1000, new TIMTextElem(text));
        MessageInfo info = new MessageInfo(msg, true);
        getMessages(peer).add(info);
        SessionManager.getInstance().update(peer, title, text);
        return info;
    }

    public List<MessageInfo> getMessages(String peer) {
        return messages.computeIfAbsent(peer, k -> new ArrayList<>());
    }

    public void deleteLocalMessage(String peer) {
        messages.remove(peer);
    }
}
