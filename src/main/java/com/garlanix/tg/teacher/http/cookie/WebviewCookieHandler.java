/*
 * Connects OkHttp's CookieJar to the shared CookieManager, so HTTP requests carry the same cookies
 * as the web views and cookies from responses are written into both stores.
 */
package com.garlanix.tg.teacher.http.cookie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class WebviewCookieHandler implements CookieJar {
    private CookieManager mCookieManager = CookieManager.getInstance();

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        final String urlString = url.toString();
        final String cookie = mCookieManager.getCookie(urlString);
        if (cookie != null && !cookie.isEmpty()) {
            // The stored string is split on ";" and each piece is parsed as its own cookie against
            // the request URL. For example, "a=1; b=2" gives cookies a and b, and any piece that
            // Cookie.parse rejects is dropped.
            final String[] cookieHeaders = cookie.split(";");
            final List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);
            for (String header : cookieHeaders) {
                final Cookie parsed = Cookie.parse(url, header);
                if (parsed != null) {
                    cookies.add(parsed);
                }
            }
            return cookies;
        }
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        final String urlString = url.toString();
        for (Cookie cookie : cookies) { // Syncs the cookie.
            // Each cookie is stored in its Set-Cookie text form, and every cookie triggers the
            // syncs of both stores.
            mCookieManager.setCookie(urlString, cookie.toString());
        }
    }
}
