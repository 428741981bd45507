/*
 * Small replacement for the private com.tomtaw.model library: like ApiDataErrorTrans for paged
 * replies, emitting the page's item list (empty when the reply has none).
 */
package com.tomtaw.model.base.response.base.trans;

import com.tomtaw.model.base.response.base.ApiPageListResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ApiPageListErrorTrans<T> implements Observable.Transformer<ApiPageListResult<T>, List<T>> {
    private final String errorMsg;

    public ApiPageListErrorTrans(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public Observable<List<T>> call(Observable<ApiPageListResult<T>> upstream) {
        return ApiDataErrorTrans.data(upstream, errorMsg)
                .map(page -> page == null || page.getList() == null ? new ArrayList<T>() : page.getList());
    }
}
