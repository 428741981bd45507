/*
 * Small replacement for the private com.tomtaw.model library: an HTTP 401 (rejected token) fails
 * the call with an IOException naming it; the app's ApiErrorInterceptor handles expiry codes.
 */
package com.tomtaw.model.base.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TokenExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            response.close();
            throw new IOException("token expired");
        }
        return response;
    }
}
