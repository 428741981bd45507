/*
 * Small replacement for XHttp2: custom Retrofit services on the XHttpSDK settings.
 */
package com.xuexiang.xhttp2;

public final class XHttp {

    private XHttp() {
    }

    public static <T> T custom(Class<T> service) {
        return XHttpSDK.retrofit().create(service);
    }
}
