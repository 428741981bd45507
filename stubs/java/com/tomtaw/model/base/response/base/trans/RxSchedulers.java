/*
 * Small replacement for the private com.tomtaw.model library: runs the request on the io
 * scheduler and delivers on the Android main thread.
 */
package com.tomtaw.model.base.response.base.trans;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applyObservableAsync() {
        return o -> o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
