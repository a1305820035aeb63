/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): the IM login. There is no IM cloud to sign in to, so the
 * app's IMManager tells this stand-in whose IM session is open; TIMFriendshipManager asks for that user's data. */
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier) {
        loginUser = identifier;
    }

    public void logout() {
        loginUser = null;
    }

    /** The logged-in IM user, or null. */
    public String getLoginUser() {
        return loginUser;
    }
}
