/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose calls are native and need the IM cloud:
 * the IM cloud is not served, so the friend list and profiles kept there cannot be had and every
 * request fails on the main thread with the SDK's "not logged in" error, as the real SDK does
 * before login. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        notLoggedIn(cb);
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> cb) {
        notLoggedIn(cb);
    }

    private static void notLoggedIn(TIMValueCallBack<?> cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onError(ERR_SDK_NOT_LOGGED_IN, "IM SDK not logged in"));
    }
}
