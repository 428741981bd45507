/*
 * Small replacement for the private com.tomtaw.model library: like ApiDataErrorTrans, but emits
 * true instead of the (untyped) data.
 */
package com.tomtaw.model.base.response.base.trans;

import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Observable;

public class ApiErrorTrans implements Observable.Transformer<ApiDataResult<Object>, Boolean> {
    private final String errorMsg;

    public ApiErrorTrans(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public Observable<Boolean> call(Observable<ApiDataResult<Object>> upstream) {
        return ApiDataErrorTrans.data(upstream, errorMsg).map(data -> true);
    }
}
