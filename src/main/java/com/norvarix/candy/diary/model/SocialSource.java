/*
 * Forwards social requests from SocialManager to the HTTP service. Each method passes its body
 * unchanged to the method of the same name on Server.I.getHttpService() and returns the raw
 * result, with no error mapping or threading. The service is looked up on each call, so the first
 * call creates it through Server's lazy getter.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.SubmitCommentBody;
import com.norvarix.candy.diary.model.domain.DynamicBody;
import com.norvarix.candy.diary.model.domain.DynamicCommentListDto;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import rx.Observable;

public class SocialSource {



    /**
     * Package-private, like every method here, so only classes in this package, such as
     * SocialManager, can call it.
     */
    Observable<ApiPageListResult<DynamicListDto>> individualDynamicList(PageIndexBody body) {
        return Server.I.getHttpService().individualDynamicList(body);
    }

    Observable<ApiPageListResult<DynamicListDto>> dynamicList(PageIndexBody body) {
        return Server.I.getHttpService().dynamicList(body);
    }

    Observable<ApiDataResult<Object>> dynamic(DynamicBody body) {
        return Server.I.getHttpService().dynamic(body);
    }





    Observable<ApiDataResult<Object>> deleteDynamicComment(SubmitCommentBody body) {
        return Server.I.getHttpService().deleteDynamicComment(body);
    }

    Observable<ApiDataResult<Object>> deleteDynamic(SubmitCommentBody body) {
        return Server.I.getHttpService().deleteDynamic(body);
    }




    Observable<ApiDataResult<Object>> submitComment(SubmitCommentBody body) {
        return Server.I.getHttpService().submitComment(body);
    }

    Observable<ApiPageListResult<DynamicCommentListDto>> dynamicCommentList(SubmitCommentBody body) {
        return Server.I.getHttpService().dynamicCommentList(body);
    }




}
