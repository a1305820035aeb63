/*
 * Declares a profile store that saves profiles, fetches them through a callback, reads its cache,
 * and clears it.
 */
package com.garlanix.tg.im.provider;

public interface IUserProfileProvider {

    void saveProfile(String identifier, IMUserProfile profile);

    void fetchProfile(final String identifier, IUserProfileCallback callBack);

    IMUserProfile getCachedProfile(String identifier);

    void clear();
}
