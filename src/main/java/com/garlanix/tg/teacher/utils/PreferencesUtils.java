/*
 * Wraps one private SharedPreferences file, named by the caller, for string storage, and each
 * write opens a fresh editor. Removing a single key commits synchronously, while clearAll and
 * putValue apply asynchronously. getValue returns null for a missing key, and getValueString
 * returns "0".
 */
package com.garlanix.tg.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Context context;

    public PreferencesUtils(Context context, String SHARE_PRE_NAME) {
        this.context = context;
        sp = context.getSharedPreferences(SHARE_PRE_NAME, Context.MODE_PRIVATE);
    }

    public void clear(String key) {
        editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
    public void clearAll() {
        editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public void putValue(String key, String value) {
        editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getValue(String key) {
        return sp.getString(key, null);
    }

    public String getValueString(String key) {
        return sp.getString(key, "0");
    }

}
