/*
 * Turns any object into a JSON OkHttp request body, serialized with GsonUtils and sent as UTF-8
 * application/json.
 */
package com.garlanix.tg.teacher.mvp;

import com.garlanix.tg.teacher.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodyUtils {
    public static RequestBody toJsonRequestBody(BasePresenter basePresenter, Object obj) {
        String json = GsonUtils.toJson(obj);
        // A null serialization becomes an empty body.
        if (json == null) {
            json = "";
        }

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
