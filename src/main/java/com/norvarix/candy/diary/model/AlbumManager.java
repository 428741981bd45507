/*
 * Turns AlbumSource's raw album responses into plain results for callers. Each method passes the
 * source Observable through an error transformer that unwraps the response envelope, then applies
 * RxSchedulers.applyObservableAsync() last. The transformer depends on the response shape:
 * ApiDataErrorTrans for data, ApiErrorTrans for Boolean outcomes, and ApiPageListErrorTrans for
 * paged lists.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.SubmitAlbumBody;
import com.norvarix.candy.diary.model.domain.AlbumListDto;
import com.norvarix.candy.diary.model.domain.UploadResult;
import com.norvarix.candy.diary.model.domain.UploadResultArray;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import java.util.List;

import rx.Observable;

public class AlbumManager {

    /**
     * Created once in the constructor and never reassigned, so every call on this manager goes
     * through the same AlbumSource.
     */
    private AlbumSource source;

    public AlbumManager() {
        source = new AlbumSource();
    }

    /**
     * The type argument is inferred from the source, so ApiDataResult<UploadResult> becomes
     * UploadResult. Every method here gives the same fixed message string to its transformer.
     */
    public Observable<UploadResult> submitAlbum(SubmitAlbumBody params) {
        return source.submitAlbum(params)
                .compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<UploadResultArray> submitAlbumArr(SubmitAlbumBody params) {
        return source.submitAlbumArr(params)
                .compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * ApiErrorTrans turns ApiDataResult<Object> into Boolean and drops the Object payload; the
     * next two methods do the same.
     */
    public Observable<Boolean> deleteAlbum(SubmitAlbumBody params) {
        return source.deleteAlbum(params)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<Boolean> updateAlbumStatus(SubmitAlbumBody params) {
        return source.updateAlbumStatus(params)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<Boolean> accessAlbumRestriction(SubmitAlbumBody params) {
        return source.accessAlbumRestriction(params)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * Only the List<AlbumListDto> from ApiPageListResult reaches the caller.
     */
    public Observable<List<AlbumListDto>> albumList(SubmitAlbumBody params) {
        return source.albumList(params)
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }
}
