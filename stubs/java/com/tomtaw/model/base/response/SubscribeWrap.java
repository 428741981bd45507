/*
 * Small replacement for the private com.tomtaw.model library: a subscriber whose callbacks do
 * nothing but log errors, for callers that override only what they need.
 */
package com.tomtaw.model.base.response;

import android.util.Log;

import rx.Subscriber;

public class SubscribeWrap<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("SubscribeWrap", String.valueOf(e.getMessage()));
    }

    @Override
    public void onNext(T t) {
    }
}
