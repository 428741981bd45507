/*
 * Small replacement for XHttp2: the backend's reply {"code": 0, "msg": "...", "data": ...}.
 */
package com.xuexiang.xhttp2.model;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
