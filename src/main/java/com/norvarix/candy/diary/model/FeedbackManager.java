/*
 * Sends user feedback through FeedbackSource and reduces the reply to a Boolean stream. Failures
 * carry the message 网络连接失败 ("network connection failed"), and the scheduler transformer is applied
 * after error mapping.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.FeedBackBody;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import rx.Observable;

public class FeedbackManager {

    private FeedbackSource source;

    public FeedbackManager() {
        source = new FeedbackSource();
    }

    public Observable<Boolean> feedBack(FeedBackBody body) {
        return source.feedBack(body).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }
}
