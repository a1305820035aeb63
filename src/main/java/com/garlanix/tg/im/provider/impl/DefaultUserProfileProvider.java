/*
 * Keeps an in-memory map of profiles by identifier and fetches missing ones from the IM SDK, one
 * identifier per request. fetchProfile marks the identifier as pending and asks
 * TIMFriendshipManager for that one user. On either reply it clears the pending mark. On a
 * non-empty success with a non-null callback, it builds an IMUserProfile from the first entry,
 * caches it, and passes it on. getCachedProfile reads only the map, and clear empties it.
 */
package com.garlanix.tg.im.provider.impl;

import com.garlanix.tg.im.provider.IMUserProfile;
import com.garlanix.tg.im.provider.IUserProfileCallback;
import com.garlanix.tg.im.provider.IUserProfileProvider;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultUserProfileProvider implements IUserProfileProvider {

    /**
     * Cached profiles keyed by the identifier that was requested or saved.
     */
    private Map<String, IMUserProfile> profiles = new HashMap<>();
    /**
     * Identifiers with a request in flight, used to skip duplicate requests.
     */
    private Set<String> pendingRequests = new HashSet<>();

    public DefaultUserProfileProvider() {

    }

    @Override
    public void saveProfile(String identifier, IMUserProfile profile) {
        profiles.put(identifier, profile);
    }

    @Override
    public void fetchProfile(final String identifier, final IUserProfileCallback profileCallback) {
        // A second call for an identifier already in flight returns at once, and its callback is
        // never called, so only the first caller gets the result.
        if (pendingRequests.contains(identifier)) {
            return;
        }
        pendingRequests.add(identifier);
        List<String> users = new ArrayList<>();
        users.add(identifier);
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>(){

            @Override
            public void onError(int i, String s) {
                // The pending mark is cleared on both paths so that a later fetch for the same
                // identifier can try again.
                pendingRequests.remove(identifier);
                if (profileCallback != null){
                    profileCallback.onError(i, s);
                }
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                pendingRequests.remove(identifier);
                // A null or empty result list invokes neither callback method.
                if (timUserProfiles != null && timUserProfiles.size() > 0){
                    if (profileCallback != null){
                        IMUserProfile userProfile = new IMUserProfile();
                        TIMUserProfile timUserProfile = timUserProfiles.get(0);
                        userProfile.setIdentifier(timUserProfile.getIdentifier());
                        userProfile.setAvatar(timUserProfile.getFaceUrl());
                        // The remark is filled from the nickname as well, so getDisplayName
                        // returns the nickname.
                        userProfile.setRemark(timUserProfile.getNickName());
                        userProfile.setNickName(timUserProfile.getNickName());
                        // Stored under the requested identifier rather than the identifier in the
                        // reply.
                        profiles.put(identifier, userProfile);
                        profileCallback.onSuccess(identifier, userProfile);
                    }
                }
            }
        });

    }

    @Override
    public IMUserProfile getCachedProfile(String identifier) {
        return profiles.get(identifier);
    }

    @Override
    public void clear() {
        // Empties only the profile cache; pendingRequests is left unchanged.
        profiles.clear();
    }
}
