package com.garlanix.tg.teacher.http;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switching for Retrofit observables: the call runs on the io scheduler and the result
 * arrives on the main thread. The envelope stays as it is; HttpSubscribe, LoadingHttpSubscribe and
 * HttpResultSubscribe judge code 200, code 300 (login invalid) and the other codes.
 */
public class RxUtil {

    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As rxSchedulerHelper; a transport failure is also handed to the observers registered in
     * HttpLibrary before it reaches the subscriber.
     */
    public static <T> Observable.Transformer<T, T> rxHttpSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnError(HttpLibrary::onError)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
