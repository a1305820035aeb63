/*
 * Builds OkHttpClient instances that share one setup: timeouts in seconds, a WebviewCookieHandler
 * cookie jar, a common header interceptor and retry on connection failure. The default variants
 * use 20 seconds for connect, read and write.
 */
package com.garlanix.tg.teacher.http.client;

import com.garlanix.tg.teacher.http.cookie.WebviewCookieHandler;
import com.garlanix.tg.teacher.http.interceptor.CommonHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientService {

    private static final int CONNECT_TIME_OUT = 20;
    private static final int READ_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    private HttpClientService() {
    }

    public static OkHttpClient getDefaultClient() {
        return getCustomClient(CONNECT_TIME_OUT, READ_TIME_OUT, WRITE_TIME_OUT);
    }

    public static OkHttpClient getCustomClient(long connectTimeOut, long readTimeOut, long writeTimeOut) {
        return getCustomBuilder(connectTimeOut, readTimeOut, writeTimeOut).build();
    }

    /**
     * Returns the builder without building it, so callers can add interceptors or change settings
     * before calling build.
     */
    public static OkHttpClient.Builder getDefaultBuilder() {
        return getCustomBuilder(CONNECT_TIME_OUT, READ_TIME_OUT, WRITE_TIME_OUT);
    }

    /**
     * Each call creates new cookie handler and interceptor instances, so clients built separately
     * do not share those objects.
     */
    public static OkHttpClient.Builder getCustomBuilder(long connectTimeOut, long readTimeOut, long writeTimeOut) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                .readTimeout(readTimeOut, TimeUnit.SECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.SECONDS)
                .cookieJar(new WebviewCookieHandler()).addInterceptor(new CommonHeaderInterceptor())
                .retryOnConnectionFailure(true);
    }

}
