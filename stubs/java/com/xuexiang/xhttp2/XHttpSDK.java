/*
 * Small replacement for XHttp2 (com.xuexiang.xhttp2, not served by any registry): the settings
 * (base URL, sub URL, interceptors) and the Retrofit 2 + RxJava 2 + OkHttp 3 instance built from them.
 */
package com.xuexiang.xhttp2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class XHttpSDK {
    private static String baseUrl;
    private static String subUrl = "";
    private static final List<Interceptor> interceptors = new ArrayList<>();
    private static Retrofit retrofit;

    private XHttpSDK() {
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static synchronized void setSubUrl(String url) {
        subUrl = url == null ? "" : url;
    }

    public static synchronized void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        retrofit = null;
    }

    /** Base URL plus sub URL plus the given path, without doubled slashes. */
    static synchronized String fullUrl(String path) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return base + subUrl + path;
    }

    static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (Interceptor i : interceptors) {
                client.addInterceptor(i);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client.build())
                    .build();
        }
        return retrofit;
    }
}
