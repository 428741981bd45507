/*
 * Small replacement for the private com.tomtaw.model library: sends the session's token (and
 * account uuid when set) as request headers.
 */
package com.tomtaw.model.base.http;

import com.tomtaw.model.base.IServer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AccountAuthHeaderInterceptor implements Interceptor {
    private final IServer server;

    public AccountAuthHeaderInterceptor(IServer server) {
        this.server = server;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = server.getToken();
        if (token != null && !token.isEmpty()) {
            builder.header("access_token", token);
        }
        String uuid = server.getAccountUuid();
        if (uuid != null && !uuid.isEmpty()) {
            builder.header("accountUuid", uuid);
        }
        return chain.proceed(builder.build());
    }
}
