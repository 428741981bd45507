/*
 * Small replacement for the private com.tomtaw.model library: makes a base URL acceptable to
 * Retrofit (which requires a trailing slash).
 */
package com.tomtaw.model.base.utils;

public class RetrofitHttpUtil {

    public static String safeUrl(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
