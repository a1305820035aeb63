/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): conversation list and unread counter.
 * Messages live on this device only (see C2CChatManager): a conversation is listed once the user
 * writes in it, newest first; nothing arrives unread, so watchers are only kept. */
package com.tencent.qcloud.uikit.business.session.model;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private final List<SessionInfo> sessions = new ArrayList<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    public void update(String peer, String title, String lastMessage) {
        sessions.removeIf(s -> s.getPeer().equals(peer));
        sessions.add(0, new SessionInfo(peer, title, lastMessage));
    }

    public List<SessionInfo> getSessions() {
        return new ArrayList<>(sessions);
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
