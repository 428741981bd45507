/*
 * Exposes the two authentication requests as Observable<Boolean>. Each raw ApiDataResult<Object>
 * from AuthenticationSource passes through ApiErrorTrans, which drops the payload, and then
 * through RxSchedulers.applyObservableAsync().
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.AuthenticationBody;
import com.norvarix.candy.diary.model.body.AuthenticationStatusBody;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import rx.Observable;

public class AuthenticationManager {

    private AuthenticationSource source;

    public AuthenticationManager() {
        source = new AuthenticationSource();
    }

    public Observable<Boolean> authentication(AuthenticationBody params) {
        return source.authentication(params)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * Takes AuthenticationStatusBody, yet the result still reduces to Boolean, so no payload
     * content reaches the caller.
     */
    public Observable<Boolean> authenticationStatus(AuthenticationStatusBody params) {
        return source.authenticationStatus(params)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }
}
