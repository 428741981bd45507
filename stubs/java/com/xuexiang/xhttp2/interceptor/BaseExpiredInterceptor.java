/*
 * Small replacement for XHttp2: lets a subclass inspect every reply body and replace replies it
 * finds expired.
 */
package com.xuexiang.xhttp2.interceptor;

import com.xuexiang.xhttp2.model.ExpiredInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public abstract class BaseExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String bodyString = response.body() == null ? "" : response.peekBody(Long.MAX_VALUE).string();
        ExpiredInfo info = isResponseExpired(response, bodyString);
        return info.isExpired() ? responseExpired(response, chain, info) : response;
    }

    public abstract ExpiredInfo isResponseExpired(Response oldResponse, String bodyString);

    public abstract Response responseExpired(Response oldResponse, Chain chain, ExpiredInfo expiredInfo);
}
