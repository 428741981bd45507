/*
 * Forwards each album request unchanged to Server.I.getHttpService() and returns the raw response
 * Observable, leaving unwrapping and scheduling to AlbumManager. The methods are package-private,
 * so only code in this package can call them.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.SubmitAlbumBody;
import com.norvarix.candy.diary.model.domain.AlbumListDto;
import com.norvarix.candy.diary.model.domain.UploadResult;
import com.norvarix.candy.diary.model.domain.UploadResultArray;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import rx.Observable;

public class AlbumSource {

    Observable<ApiDataResult<UploadResult>> submitAlbum(SubmitAlbumBody params) {
        return Server.I.getHttpService().submitAlbum(params);
    }

    Observable<ApiDataResult<UploadResultArray>> submitAlbumArr(SubmitAlbumBody params) {
        return Server.I.getHttpService().submitAlbumArr(params);
    }

    Observable<ApiDataResult<Object>> deleteAlbum(SubmitAlbumBody params) {
        return Server.I.getHttpService().deleteAlbum(params);
    }

    Observable<ApiDataResult<Object>> updateAlbumStatus(SubmitAlbumBody params) {
        return Server.I.getHttpService().updateAlbumStatus(params);
    }

    // Uses the same request as updateAlbumStatus.
    Observable<ApiDataResult<Object>> accessAlbumRestriction(SubmitAlbumBody params) {
        return Server.I.getHttpService().updateAlbumStatus(params);
    }

    /**
     * This is the only method returning ApiPageListResult rather than ApiDataResult, which is why
     * AlbumManager pairs it with ApiPageListErrorTrans.
     */
    Observable<ApiPageListResult<AlbumListDto>> albumList(SubmitAlbumBody params) {
        return Server.I.getHttpService().albumList(params);
    }
}
