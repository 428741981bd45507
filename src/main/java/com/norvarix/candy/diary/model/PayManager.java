/*
 * Unwraps the pay and aliPay envelopes from PaySource into their payload DTOs with
 * ApiDataErrorTrans and the "网络连接失败" message, then applies RxSchedulers.applyObservableAsync. Both
 * methods use this same chain and differ only in endpoint and result type.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.PayBody;
import com.norvarix.candy.diary.model.domain.AliPayDto;
import com.norvarix.candy.diary.model.domain.PayDto;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import rx.Observable;

public class PayManager {
    private final PaySource source;
    public PayManager() {
        source = new PaySource();
    }

    public Observable<PayDto> pay(PayBody payBody){
        return source.pay(payBody)
                .compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<AliPayDto> aliPay(PayBody payBody){
        return source.aliPay(payBody)
                .compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }
}
