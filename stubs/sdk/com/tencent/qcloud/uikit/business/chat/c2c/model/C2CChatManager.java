/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): one-to-one chat store. No IM login is
 * possible in this build, so no message is ever stored locally and there is nothing to delete. */
package com.tencent.qcloud.uikit.business.chat.c2c.model;

public class C2CChatManager {
    private static final C2CChatManager INSTANCE = new C2CChatManager();

    public static C2CChatManager getInstance() {
        return INSTANCE;
    }

    public void deleteLocalMessage(String peer) {
    }
}
