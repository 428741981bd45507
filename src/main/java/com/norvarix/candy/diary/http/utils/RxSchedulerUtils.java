package com.norvarix.candy.diary.http.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 scheduler helpers for the XHttp requests.
 */
public class RxSchedulerUtils {

    /** Subscribes on the io scheduler and delivers on the Android main thread. */
    public static <T> ObservableTransformer<T, T> _io_main_o() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
