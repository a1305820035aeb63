/*
 * Receives the result of a profile fetch: a profile on success, or an error code and message.
 */
package com.garlanix.tg.im.provider;

public interface IUserProfileCallback {

    void onSuccess(String identifier, IMUserProfile userProfile);

    void onError(int i, String s);

}
