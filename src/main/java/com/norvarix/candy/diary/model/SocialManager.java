/*
 * Gives the rest of the app one method per social feed or comment request. Each method takes the
 * raw Observable from SocialSource, runs it through an error transformer from the shared model
 * library with the message 网络连接失败 (network connection failed), and then applies
 * RxSchedulers.applyObservableAsync. List requests go through ApiPageListErrorTrans and yield a
 * List of items. Create, comment and delete requests go through ApiErrorTrans and yield a Boolean.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.SubmitCommentBody;
import com.norvarix.candy.diary.model.domain.DynamicBody;
import com.norvarix.candy.diary.model.domain.DynamicCommentListDto;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import java.util.List;

import rx.Observable;

public class SocialManager {

    /**
     * Created together with the manager and kept for its whole life; SocialSource has no fields,
     * so one instance serves every call.
     */
    private SocialSource source = new SocialSource();

    /**
     * Takes the same SubmitCommentBody type as submitComment, deleteDynamicComment and
     * deleteDynamic; only the server method called differs.
     */
    public Observable<List<DynamicCommentListDto>> dynamicCommentList(SubmitCommentBody body) {
        return source
                .dynamicCommentList(body)
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }



    /**
     * Same pipeline and body type as dynamicList; the two differ only in which HTTP service method
     * SocialSource calls.
     */
    public Observable<List<DynamicListDto>> individualDynamicList(PageIndexBody body) {
        return source
                .individualDynamicList(body)
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<List<DynamicListDto>> dynamicList(PageIndexBody body) {
        return source
                .dynamicList(body)
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * The raw ApiDataResult<Object> becomes a Boolean through ApiErrorTrans, so callers learn only
     * whether the request worked, not any returned data.
     */
    public Observable<Boolean> dynamic(DynamicBody body) {
        return source
                .dynamic(body)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }



    public Observable<Boolean> submitComment(SubmitCommentBody body) {
        return source
                .submitComment(body)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<Boolean> deleteDynamicComment(SubmitCommentBody body) {
        return source
                .deleteDynamicComment(body)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<Boolean> deleteDynamic(SubmitCommentBody body) {
        return source
                .deleteDynamic(body)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }



}
