package com.garlanix.tg.teacher.http.client;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit instances on one shared OkHttpClient. Setting sOkHttpClient to null makes the
 * next call build a new client, so the common headers are read again.
 */
public class RetrofitHelper {

    public static OkHttpClient sOkHttpClient;

    private RetrofitHelper() {
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = HttpClientService.getDefaultBuilder().build();
        }
        return sOkHttpClient;
    }

    /**
     * The stored base URLs carry no trailing slash, which Retrofit requires, so one is added.
     */
    public static Retrofit getRetrofit(Context context, String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
