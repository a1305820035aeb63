/*
 * Mirrors cookies between the platform android.webkit cookie store and the com.tencent.smtt.sdk
 * cookie store, behind a lazily created singleton. Each write goes to both stores and is then
 * persisted: below API 21 through each store's CookieSyncManager, and from API 21 by a flush run
 * on the AsyncTask thread pool. Reads try the smtt store first and fall back to the platform
 * store. Below API 21, initCookieSettings has to run before any smtt sync, because it is what
 * creates the smtt CookieSyncManager instance.
 */
package com.garlanix.tg.teacher.http.cookie;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;

import com.garlanix.tg.teacher.utils.FakeDB;
import com.tencent.smtt.sdk.ValueCallback;

public class CookieManager {
    private static final String TAG = "CookieManager";
    /**
     * Set by the first initCookieSettings call, so every later call returns at once, whatever
     * context it passes.
     */
    private static boolean mInitOnce = false;
    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private volatile static CookieManager sInstance = null;

    private CookieManager() {
    }

    /**
     * Gives removeAllCookies a no-op callback, so it can call onReceiveValue without checking for
     * null.
     */
    private static ValueCallback<Boolean> getDefaultIgnoreCallback() {
        return new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
            }
        };
    }

    public static CookieManager getInstance() {
        // The unlocked check skips the lock once the instance exists, and the second check inside
        // the lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (CookieManager.class) {
                if (sInstance == null) {
                    sInstance = new CookieManager();
                }
            }
        }
        return sInstance;
    }

    private void syncAndroidWebkitCookies() {
        try {
            // Below API 21 the sync runs on the calling thread. From API 21 the flush is handed to
            // the shared thread pool, so this method returns before the data reaches disk.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            android.webkit.CookieManager.getInstance().flush();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers never see a sync failure.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as syncAndroidWebkitCookies, but for the smtt store. Below API 21 it
     * relies on the CookieSyncManager that initCookieSettings created.
     */
    private void syncCookies() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
            } else {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCookie(String url) {
        String cookieInfo = null;
        if (com.tencent.smtt.sdk.CookieManager.getInstance() != null) {
            cookieInfo = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
        }

        // The platform store is asked only when the smtt store returned null. An empty string from
        // the smtt store is returned as it is.
        if(cookieInfo == null){
            if(android.webkit.CookieManager.getInstance() != null){
                cookieInfo = android.webkit.CookieManager.getInstance().getCookie(url);
            }
        }

        // Only a cookie string with at least three ";"-separated parts goes to FakeDB under the
        // key "cookie". For example, "a=1; b=2; c=3" splits into 3 parts and is saved, while "a=1;
        // b=2" splits into 2 and is not.
        if(cookieInfo != null && cookieInfo.split(";").length > 2){
            FakeDB.getInstance().save2DB("cookie",cookieInfo);
        }

        return cookieInfo;
    }

    public void initCookieSettings(Context context) {
        try {
            if (mInitOnce) {
                return;
            }
            mInitOnce = true;
            // The smtt CookieSyncManager is created only below API 21, the only case in which
            // syncCookies uses it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeAllCookies() {
        removeAllCookies(null);
    }

    /**
     * Writes the same cookie to the platform store first and then to the smtt store, and each
     * write is followed by that store's own sync.
     */
    public void setCookie(String url, String cookie) {
        if (android.webkit.CookieManager.getInstance() != null) {
            android.webkit.CookieManager.getInstance().setCookie(url, cookie);
            syncAndroidWebkitCookies();
        }

        if (com.tencent.smtt.sdk.CookieManager.getInstance() != null) {
            com.tencent.smtt.sdk.CookieManager.getInstance().setCookie(url, cookie);
            syncCookies();
        }
    }

    /**
     * A null callback is replaced with the no-op one, so the callback call below never has to
     * check for null.
     */
    public void removeAllCookies(@Nullable ValueCallback<Boolean> callback) {
        if (callback == null) {
            callback = getDefaultIgnoreCallback();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the removal calls finish before they return, so the hasCookies check
            // afterwards sees the cleared smtt store and reports true when it is empty.
            android.webkit.CookieManager.getInstance().removeAllCookie();
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
            syncCookies();
            syncAndroidWebkitCookies();
            callback.onReceiveValue(!com.tencent.smtt.sdk.CookieManager.getInstance().hasCookies());
        } else {
            android.webkit.CookieManager.getInstance().removeAllCookies(null);
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookies(null);
            syncCookies();
            syncAndroidWebkitCookies();
        }
    }
}
