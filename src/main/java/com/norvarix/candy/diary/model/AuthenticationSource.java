/*
 * Passes each authentication body straight to the matching call on Server.I.getHttpService() and
 * returns the response unconverted. Its methods are package-private, so only code in this package,
 * such as AuthenticationManager, can reach them.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.AuthenticationBody;
import com.norvarix.candy.diary.model.body.AuthenticationStatusBody;
import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Observable;

public class AuthenticationSource {
    Observable<ApiDataResult<Object>> authentication(AuthenticationBody params) {
        return Server.I.getHttpService().authentication(params);
    }

    Observable<ApiDataResult<Object>> authenticationStatus(AuthenticationStatusBody params) {
        return Server.I.getHttpService().authenticationStatus(params);
    }

}
