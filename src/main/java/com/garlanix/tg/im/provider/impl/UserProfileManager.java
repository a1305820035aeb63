/*
 * Keeps one process-wide profile manager in front of a replaceable profile provider. Cached
 * lookups, saves and clears go straight to the provider. requestProfile asks the provider to fetch
 * a profile and relays the outcome to every registered listener. syncFriendProfiles loads the
 * friend list from the IM SDK's friendship manager and saves a profile for each friend into the
 * same provider.
 */
package com.garlanix.tg.im.provider.impl;

import com.garlanix.tg.im.provider.IMUserProfile;
import com.garlanix.tg.im.provider.IUserProfileCallback;
import com.garlanix.tg.im.provider.IUserProfileProvider;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

public class UserProfileManager {
    private static final String TAG = "UserProfileManager";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserProfileManager instance;

    public static UserProfileManager getInstance() {
        if (instance == null) {
            synchronized (UserProfileManager.class) {
                // This second check inside the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (instance == null) {
                    instance = new UserProfileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set in the constructor and replaced only by a non-null argument to setProvider, so it is
     * never null here.
     */
    private IUserProfileProvider provider;
    /**
     * Every listener in this list receives the result of every requestProfile call, in the order
     * they were added.
     */
    private List<IUserProfileCallback> callbacks;

    private UserProfileManager() {
        provider = new DefaultUserProfileProvider();
        callbacks = new ArrayList<>();
    }

    public void setProvider(IUserProfileProvider pro) {
        if (pro != null) {
            provider = pro;
        }
    }

    public void addCallback(IUserProfileCallback callback) {
        // Equality check keeps each listener at most once, so adding the same one twice does not
        // double its notifications.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(IUserProfileCallback callback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback);
        }
    }

    private void notifyError(int code, String msg) {
        for (IUserProfileCallback callback : callbacks) {
            callback.onError(code, msg);
        }
    }

    private void notifySuccess(String identity, IMUserProfile profile) {
        for (IUserProfileCallback callback : callbacks) {
            callback.onSuccess(identity, profile);
        }
    }

    /**
     * Only reads what the provider already holds and starts no fetch; use requestProfile and a
     * listener for a fresh value.
     */
    public IMUserProfile getProfile(String identity) {
        return provider.getCachedProfile(identity);
    }

    public void requestProfile(String identity) {
        // The result goes to all listeners, not to a single caller. A listener must compare the id
        // given to onSuccess, and onError carries no id at all.
        provider.fetchProfile(identity, new IUserProfileCallback() {
            @Override
            public void onError(int code, String msg) {
                notifyError(code, msg);
            }

            @Override
            public void onSuccess(String id, IMUserProfile profile) {
                notifySuccess(id, profile);
            }
        });
    }

    public void syncFriendProfiles() {
        // Fetch errors are dropped. Example: three friends, one of them with a null user profile,
        // give two saveProfile calls, each keyed by the friend's identifier.
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                if (timFriends == null || timFriends.isEmpty()) {
                    return;
                }
                if (null == provider) return;
                for (TIMFriend friend : timFriends) {
                    if (null != friend && null != friend.getTimUserProfile()) {
                        IMUserProfile userProfile = new IMUserProfile();
                        userProfile.setAvatar(friend.getTimUserProfile().getFaceUrl());
                        userProfile.setNickName(friend.getTimUserProfile().getNickName());
                        userProfile.setRemark(friend.getRemark());
                        userProfile.setIdentifier(friend.getIdentifier());
                        provider.saveProfile(friend.getIdentifier(), userProfile);
                    }
                }
            }
        });
    }

    public void clearProfiles() {
        if (provider != null) {
            provider.clear();
        }
    }

    public void saveProfile(String identity, IMUserProfile userProfile) {
        provider.saveProfile(identity, userProfile);
    }
}
