/*
 * Converts objects to and from JSON through one shared Gson instance.
 */
package com.garlanix.tg.teacher.utils;

import com.google.gson.Gson;

public class GsonUtils {
    /**
     * A Gson instance is thread-safe, so one instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Alias of toJson; gson2Bean and GsonToBean pair up the same way.
     */
    public static String GsonString(Object obj) {
        return toJson(obj);
    }

    public static <T> T gson2Bean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson2Bean(json, cls);
    }
}
