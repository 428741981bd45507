/*
 * Small replacement for XHttp2: an RxJava 2 observer that hands data to onSuccess and every
 * failure, as an ApiException, to onError(ApiException).
 */
package com.xuexiang.xhttp2.subsciber;

import android.util.Log;

import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    protected abstract void onSuccess(T t);

    public void onError(ApiException e) {
        Log.w("XHttp", e.getCode() + " " + e.getDisplayMessage());
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
