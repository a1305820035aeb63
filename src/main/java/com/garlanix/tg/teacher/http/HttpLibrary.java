/*
 * Holds process-wide HTTP state in static fields. init stores the Application and sets up cookie
 * storage, every registered observer receives each error passed to onError, and the auto-login
 * calls delegate to whichever IHttpOperator is assigned to httpOperator.
 */
package com.garlanix.tg.teacher.http;

import android.app.Application;

import com.garlanix.tg.teacher.http.cookie.CookieManager;
import com.garlanix.tg.teacher.http.model.IHttpResult;
import com.garlanix.tg.teacher.http.model.IRequestErrorObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HttpLibrary {
    /**
     * Must be assigned before getLoginOperator or onAutoLoginFailed runs, since both call it
     * without a null check.
     */
    public static IHttpOperator httpOperator;
    private static List<IRequestErrorObserver> sRequestObservers = new ArrayList<>();
    public static Application application;

    private HttpLibrary() {
    }

     public static void init(Application app){
        CookieManager.getInstance().initCookieSettings(app);//这里注入cookie存储方式
         application =app;
     }

    /**
     * Null observers are skipped, and adding the same observer twice makes it notified twice per
     * error.
     */
    public static void addRequestObserver(IRequestErrorObserver observer) {
        if (sRequestObservers != null && observer != null)
            sRequestObservers.add(observer);
    }

    public static void onError(Throwable throwable) {
        if (sRequestObservers != null)
            for (IRequestErrorObserver observer : sRequestObservers) {
                observer.onError(throwable);
            }
    }

    public static Observable<IHttpResult> getLoginOperator() {
        return httpOperator.autoLogin();
    }

    public static void onAutoLoginFailed() {
        httpOperator.onAutoLoginFailed();
    }

}
