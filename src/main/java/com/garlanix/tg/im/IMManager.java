package com.garlanix.tg.im;

import android.content.Context;

import com.garlanix.tg.im.provider.IChatHolderProvider;
import com.garlanix.tg.im.provider.INotificationProvider;
import com.garlanix.tg.im.provider.impl.ChatHolderProvider;
import com.tencent.imsdk.TIMManager;

/**
 * Process-wide IM session. The app logs into IM with its own session: the IM user id the server
 * gives the logged-in teacher is kept here and in the IM SDK's login, and the screens read the state from it. Links from
 * chat cards and notifications go to the url handler the app sets.
 */
public class IMManager {

    private static final IMManager INSTANCE = new IMManager();

    private Context context;
    private int sdkAppId;
    private String loginUserId;
    /**
     * Set when the server gives the teacher no IM user: the message service is stopped for the
     * account until a later login gets one.
     */
    private boolean stopped;
    private OnUserStateChangeListener userStateChangeListener;
    private INotificationProvider notificationProvider;
    private OnOpenUrlListener openUrlListener;

    private IMManager() {
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int sdkAppId) {
        this.context = context.getApplicationContext();
        this.sdkAppId = sdkAppId;
    }

    /**
     * Logs in as userId (the teacher's IM user). An empty id means the account has no IM service;
     * the callback gets the error and isStopped() turns true.
     */
    public void login(String userId, LoginCallback callback) {
        if (userId == null || userId.isEmpty()) {
            loginUserId = null;
            TIMManager.getInstance().logout();
            stopped = true;
            callback.onError(-1, "message service stopped");
            return;
        }
        stopped = false;
        loginUserId = userId;
        TIMManager.getInstance().login(userId);
        callback.onSuccess();
    }

    public void logout() {
        loginUserId = null;
        TIMManager.getInstance().logout();
        stopped = false;
    }

    public boolean isLogin() {
        return loginUserId != null;
    }

    public boolean isStopped() {
        return stopped;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    /**
     * Receives the IM server's user-state events; the IM stand-in of this build sends none.
     */
    public void setUserStateChangeListener(OnUserStateChangeListener listener) {
        this.userStateChangeListener = listener;
    }

    public void setNotificationProvider(INotificationProvider provider) {
        this.notificationProvider = provider;
    }

    public INotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setChatHolderProvider(IChatHolderProvider provider) {
        ChatHolderProvider.getInstance().setProvider(provider);
    }

    public void setOpenUrlListener(OnOpenUrlListener listener) {
        this.openUrlListener = listener;
    }

    /**
     * Without a handler set the url is dropped.
     */
    public void openUrl(String url) {
        if (openUrlListener != null && url != null) {
            openUrlListener.openUrl(url);
        }
    }

    /**
     * A notification's page link (tgcommon://openPage?...) goes the same way as a card's url.
     */
    public void openPage(String link) {
        openUrl(link);
    }

    public interface OnUserStateChangeListener {
        void onForceOffline();

        void onUserSigExpired();
    }

    public interface OnOpenUrlListener {
        void openUrl(String url);
    }

    public interface LoginCallback {
        void onSuccess();

        void onError(int code, String desc);
    }
}
