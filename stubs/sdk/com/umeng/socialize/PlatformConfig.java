/* Stand-in for Umeng share (com.umeng.socialize): WeChat app keys and file provider. */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId, weixinSecret, wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
