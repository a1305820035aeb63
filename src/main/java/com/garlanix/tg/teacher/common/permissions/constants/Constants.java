package com.garlanix.tg.teacher.common.permissions.constants;

/**
 * 常量
 */

public class Constants {

    // 微信 AppID
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    // 微信 AppSecret
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    // app key
    public static final String APPKEY = "YOUR_APP_KEY";

}
