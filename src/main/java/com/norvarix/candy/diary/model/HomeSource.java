/*
 * Forwards home-screen requests to the shared HTTP service from Server.I and hands back its
 * Observables untouched, still wrapped in the ApiDataResult or ApiPageListResult envelope. No
 * error translation or scheduling is added here, so callers must apply those themselves. Only
 * index is public; the other methods are package-private and pass the caller's request body
 * straight through.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.HomeBody;
import com.norvarix.candy.diary.model.body.IndexSearchBody;
import com.norvarix.candy.diary.model.body.OpenIdBody;
import com.norvarix.candy.diary.model.body.QltSearchBody;
import com.norvarix.candy.diary.model.body.WeatherBody;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.model.domain.HomeResultDto;
import com.norvarix.candy.diary.model.domain.HomeSearchDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.model.domain.WeatherDto;
import com.norvarix.candy.diary.model.domain.WorkDto;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import rx.Observable;

/** 首页
 */
public class HomeSource {

    /**
     * Wraps the single panl string in a HomeBody through its builder and sets no other body
     * fields; a null panl is passed along as is.
     */
    public Observable<ApiDataResult<HomeResultDto>> index(String panl) {
        HomeBody homeBody = HomeBody.HomeBodyBuilder.aHomeBody().withPanl(panl).build();
        return Server.I.getHttpService().index(homeBody);
    }

    Observable<ApiDataResult<WeatherDto>> weather(WeatherBody weatherBody) {
        return Server.I.getHttpService().weather(weatherBody);
    }

    Observable<ApiDataResult<Object>> openId(OpenIdBody openIdBody) {
        return Server.I.getHttpService().openId(openIdBody);
    }

    Observable<ApiDataResult<Object>> order(OpenIdBody openIdBody) {
        return Server.I.getHttpService().order(openIdBody);
    }

    Observable<ApiPageListResult<HomeSearchDto>> indexSearch(IndexSearchBody indexSearchBody){
        return Server.I.getHttpService().indexSearch(indexSearchBody);
    }

    Observable<ApiPageListResult<WorkDto>> qltSearch(QltSearchBody qltSearchBody){
        return Server.I.getHttpService().qltSearch(qltSearchBody);
    }

    /**
     * customerList, followList and blackList take the same PageIndexBody and return pages of
     * HomeCandyDto. They differ only in which service endpoint they call.
     */
    Observable<ApiPageListResult<HomeCandyDto>> customerList(PageIndexBody pageIndexBody){
        return Server.I.getHttpService().customerList(pageIndexBody);
    }

    Observable<ApiPageListResult<HomeCandyDto>> followList(PageIndexBody pageIndexBody){
        return Server.I.getHttpService().followList(pageIndexBody);
    }

    Observable<ApiPageListResult<HomeCandyDto>> blackList(PageIndexBody pageIndexBody){
        return Server.I.getHttpService().blackList(pageIndexBody);
    }
}
