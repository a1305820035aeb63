/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): Gson helpers. */
package com.tencent.qcloud.uikit.common.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T gson2Bean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
