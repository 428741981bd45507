/*
 * Forwards a feedback body to the HTTP service's feedBack call and returns the raw ApiDataResult
 * stream, leaving error handling to FeedbackManager.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.FeedBackBody;
import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Observable;

public class FeedbackSource {

    Observable<ApiDataResult<Object>> feedBack(FeedBackBody body) {
        return Server.I.getHttpService().feedBack(body);
    }

}
