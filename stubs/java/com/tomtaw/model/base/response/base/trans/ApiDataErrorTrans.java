/*
 * Small replacement for the private com.tomtaw.model library: emits the reply's data when its code
 * is 0, fails with the server's message for any other code, and with errorMsg when the request
 * itself failed or the body was empty.
 */
package com.tomtaw.model.base.response.base.trans;

import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Observable;

public class ApiDataErrorTrans<T> implements Observable.Transformer<ApiDataResult<T>, T> {
    private final String errorMsg;

    public ApiDataErrorTrans(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public Observable<T> call(Observable<ApiDataResult<T>> upstream) {
        return data(upstream, errorMsg);
    }

    static <T> Observable<T> data(Observable<? extends ApiDataResult<T>> upstream, String errorMsg) {
        return upstream.map(r -> (ApiDataResult<T>) r)
                .onErrorResumeNext(e -> Observable.<ApiDataResult<T>>error(new RuntimeException(errorMsg, e)))
                .flatMap(r -> {
                    if (r == null) {
                        return Observable.<T>error(new RuntimeException(errorMsg));
                    }
                    if (r.getCode() != 0) {
                        return Observable.<T>error(new RuntimeException(r.getMsg() != null ? r.getMsg() : errorMsg));
                    }
                    return Observable.just(r.getData());
                });
    }
}
