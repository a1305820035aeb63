/*
 * Base AndroidViewModel with helpers that turn a request object or an int array into a JSON OkHttp
 * request body.
 */
package com.garlanix.tg.teacher.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.garlanix.tg.teacher.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public RequestBody generalRequestBody(Object req) {
        String json = GsonUtils.toJson(req);
        // Serialised by GsonUtils and labelled application/json in UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public RequestBody generalRequestBody(int[] input) {
        // Overload for int arrays; the body is built the same way as above.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(input));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
