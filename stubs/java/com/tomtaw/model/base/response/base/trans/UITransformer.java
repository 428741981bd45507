/*
 * Small replacement for the private com.tomtaw.model library: work on the io scheduler, results
 * on the Android main thread.
 */
package com.tomtaw.model.base.response.base.trans;

import rx.Observable;

public class UITransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> upstream) {
        return upstream.compose(RxSchedulers.<T>applyObservableAsync());
    }
}
