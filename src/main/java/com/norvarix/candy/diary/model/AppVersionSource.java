/*
 * Builds the version request body and sends it through the HTTP service, returning the raw
 * ApiDataResult for AppVersionManager to unwrap.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.VersionBody;
import com.norvarix.candy.diary.model.domain.AppVersionDto;
import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Observable;

public class AppVersionSource {

    Observable<ApiDataResult<AppVersionDto>> appVersion() {
        // sys is fixed at 1, and no caller input goes into the body.
        VersionBody body = VersionBody.VersionBodyBuilder.aVersionBody()
                .withSys(1)
                .build();
        return Server.I.getHttpService().version(body);
    }
}
