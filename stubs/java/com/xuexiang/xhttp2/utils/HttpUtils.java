/*
 * Small replacement for XHttp2: builds the reply that stands for a failed request.
 */
package com.xuexiang.xhttp2.utils;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpUtils {

    private HttpUtils() {
    }

    /** The old reply with its body replaced by {"code": code, "msg": msg}. */
    public static Response getErrorResponse(Response oldResponse, int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        oldResponse.close();
        return oldResponse.newBuilder()
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
                .build();
    }
}
