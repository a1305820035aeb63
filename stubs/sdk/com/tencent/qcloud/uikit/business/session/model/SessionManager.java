/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): conversation list and unread counter.
 * Without IM login no message arrives, so watchers are only kept. */
package com.tencent.qcloud.uikit.business.session.model;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
