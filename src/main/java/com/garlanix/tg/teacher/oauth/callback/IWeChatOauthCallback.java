/*
 * Callback reporting a cancelled authorization, or a failed one with its error message.
 */
package com.garlanix.tg.teacher.oauth.callback;

/**
 *取消回调
 */
public interface IWeChatOauthCallback {

    void cancel();

    void failure(String errorMessage);
}
