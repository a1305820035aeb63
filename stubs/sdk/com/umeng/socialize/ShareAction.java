/* Stand-in for Umeng share (com.umeng.socialize), whose share modules are not served: share()
 * reports, on the main thread, the SDK's error "2008" (client not installed) when the platform's
 * app is absent and a plain failure otherwise; nothing is sent. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private BaseMediaObject media;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        Throwable error = UMShareAPI.failure(activity, platform);
        UMShareListener l = callback;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onStart(platform);
                l.onError(platform, error);
            });
        }
    }
}
