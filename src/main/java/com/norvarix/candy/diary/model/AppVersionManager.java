/*
 * Gets the version response from AppVersionSource and unwraps it to AppVersionDto with
 * ApiDataErrorTrans. It then applies RxSchedulers.applyObservableAsync() last.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.domain.AppVersionDto;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import rx.Observable;

public class AppVersionManager {

    private AppVersionSource source;

    public AppVersionManager() {
        source = new AppVersionSource();
    }

    public Observable<AppVersionDto> appVersion() {
        return source.appVersion()
                .compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

}
