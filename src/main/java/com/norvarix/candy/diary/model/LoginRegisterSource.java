/*
 * Forwards login, registration, SMS, push-registration, config and product requests to the shared
 * HTTP service from Server.I, returning the raw ApiDataResult or ApiPageListResult envelopes.
 * LoginRegisterManager adds error translation, scheduling and storage on top. All methods are
 * package-private.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.CellPhoneBody;
import com.norvarix.candy.diary.model.body.LoginBody;
import com.norvarix.candy.diary.model.body.RegisterAppBody;
import com.norvarix.candy.diary.model.body.RegistrationIDBody;
import com.norvarix.candy.diary.model.domain.ConfigDto;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.domain.ProductListDto;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import rx.Observable;

public class LoginRegisterSource {
    Observable<ApiDataResult<LoginDto>> login(LoginBody loginBody) {
        return Server.I.getHttpService().login(loginBody);
    }

    /**
     * Takes the same LoginBody and yields the same LoginDto envelope as login, but calls the
     * openid endpoint.
     */
    Observable<ApiDataResult<LoginDto>> openid(LoginBody loginBody) {
        return Server.I.getHttpService().openid(loginBody);
    }

    Observable<ApiDataResult<Object>> sms(CellPhoneBody cellPhoneBody) {
        return Server.I.getHttpService().sms(cellPhoneBody);
    }

    Observable<ApiDataResult<Object>> registrationID(RegistrationIDBody registrationIDBody) {
        return Server.I.getHttpService().registrationID(registrationIDBody);
    }

    Observable<ApiDataResult<Object>> register(RegisterAppBody registerBody) {
        return Server.I.getHttpService().register(registerBody);
    }

    Observable<ApiDataResult<Object>> resetPassword(RegisterAppBody registerBody) {
        return Server.I.getHttpService().resetPassword(registerBody);
    }

    /**
     * Sends a bare new Object() as the request body, because the caller supplies no parameters;
     * productList does the same.
     */
    Observable<ApiPageListResult<ConfigDto>> config() {
        return Server.I.getHttpService().config(new Object());
    }

    Observable<ApiPageListResult<ProductListDto>> productList() {
        return Server.I.getHttpService().productList(new Object());
    }

}
