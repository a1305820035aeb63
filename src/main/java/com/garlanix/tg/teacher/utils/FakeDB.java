/*
 * A small key-value store kept in a preferences file named "fake_db". It stores plain strings,
 * booleans as "true"/"false" text, and objects as Gson JSON. getInstance returns one shared object
 * but rebuilds its PreferencesUtils on every call, so instance methods work only after getInstance
 * has run at least once.
 */
package com.garlanix.tg.teacher.utils;

import com.google.gson.Gson;
import com.garlanix.tg.common.utils.Utils;

/**
 * 模拟数据库存储，用于临时存储
 */
public class FakeDB {

    private static final String PRF_MOCK_DB = "fake_db";

    public static final String KEY_LOGIN_SSO_NAME = "key_login_sso_name";
    public static final String KEY_LOGIN_SSO_VALUE = "key_login_sso_value";
    public static final String APP_VERSION = "jtg_teacher_app_version";

    private static FakeDB sInstance = null;

    private static PreferencesUtils preferencesUtils = null;

    public static FakeDB getInstance() {
        if (sInstance == null) {
            sInstance = new FakeDB();
        }
        preferencesUtils = new PreferencesUtils(Utils.getApp(), PRF_MOCK_DB);
        return sInstance;
    }

    public void clear(String key) {
        preferencesUtils.clear(key);
    }

    public void clearAll() {
        preferencesUtils.clearAll();
    }

    public String getFromDB(String key) {
        return preferencesUtils.getValue(key);
    }

    /**
     * Boolean.valueOf returns true only for "true" in any letter case; a missing (null) value
     * gives false.
     */
    public boolean getStateFromDB(String key) {
        return Boolean.valueOf(preferencesUtils.getValue(key));
    }

    public void save2DB(String key, String value) {
        preferencesUtils.putValue(key, value);
    }

    public <T> T getFromDB(String key, Class<T> classOfT) {
        String content = preferencesUtils.getValue(key);
        // An empty or missing value returns null instead of being passed to Gson.
        if (com.garlanix.tg.common.utils.StringUtils.isEmpty(content)) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(content, classOfT);
    }

    /**
     * defValue is returned only when the key is absent; any stored value except exactly "true"
     * (case-sensitive, unlike the one-argument version) gives false.
     */
    public boolean getStateFromDB(String key, boolean defValue) {
        String value = preferencesUtils.getValue(key);
        return preferencesUtils.getValue(key) != null ? "true".equals(value)
                : defValue;
    }

    public void save2DB(String key, boolean value) {
        // Stored as the text "true" or "false", which both getStateFromDB versions read back.
        preferencesUtils.putValue(key, "" + value);
    }

    public <T> void save2DB(String key, T t) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(t);
        preferencesUtils.putValue(key, jsonString);
    }
}
