/*
 * Forwards both payment requests, with the caller's PayBody, to the shared HTTP service from
 * Server.I, returning the raw ApiDataResult envelopes for PayManager to unwrap.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.PayBody;
import com.norvarix.candy.diary.model.domain.AliPayDto;
import com.norvarix.candy.diary.model.domain.PayDto;
import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Observable;

public class PaySource {

    Observable<ApiDataResult<PayDto>> pay(PayBody payBody){
        return Server.I.getHttpService().pay(payBody);
    }

    Observable<ApiDataResult<AliPayDto>> aliPay(PayBody payBody){
        return Server.I.getHttpService().aliPay(payBody);
    }
}
