/*
 * Collects an action, a host and string parameters for a call. Parameters go into a HashMap one at
 * a time through put, which filters them, or arrive whole through setParams.
 */
package com.garlanix.tg.teacher.model;

import android.text.TextUtils;

import java.util.HashMap;

public class Request {
    private String mAction;
    private String mHost;
    private HashMap<String, String> mParams = new HashMap<>();

    public String getAction() {
        return mAction;
    }

    public String getHost() {
        return mHost;
    }

    public HashMap<String, String> getParams() {
        return mParams;
    }

    /**
     * TextUtils.isEmpty is true for null or "", so put("page", "") stores nothing and leaves any
     * earlier "page" value in place.
     */
    public void put(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            mParams.put(key, value);
        }
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public void setParams(HashMap<String, String> params) {
        mParams = params;
    }
}
