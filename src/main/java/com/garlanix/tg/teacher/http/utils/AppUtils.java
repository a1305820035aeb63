package com.garlanix.tg.teacher.http.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.DeviceUtils;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

/**
 * App and device facts sent with requests and statistics.
 */
public class AppUtils {

    /**
     * The Walle channel written into the APK; an APK without one reports "".
     */
    public static String getAppChannel(Context context) {
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(context.getApplicationContext());
        return channelInfo == null || channelInfo.getChannel() == null ? "" : channelInfo.getChannel();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    /**
     * The system HTTP agent; it is sent as a header, so it must stay ASCII.
     */
    public static String getUserAgent(Context context) {
        return toHeaderValue(System.getProperty("http.agent"));
    }

    /**
     * Escapes control and non-ASCII characters so the value can be sent as a header.
     */
    public static String toHeaderValue(String agent) {
        if (agent == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(agent.length());
        for (int i = 0; i < agent.length(); i++) {
            char c = agent.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
