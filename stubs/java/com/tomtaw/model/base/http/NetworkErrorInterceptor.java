/*
 * Small replacement for the private com.tomtaw.model library: a failed connection surfaces as an
 * IOException that names the requested URL.
 */
package com.tomtaw.model.base.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            throw new IOException("network error: " + chain.request().url(), e);
        }
    }
}
