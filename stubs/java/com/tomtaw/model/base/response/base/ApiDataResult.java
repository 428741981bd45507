/*
 * Small replacement for the private com.tomtaw.model library: the backend's reply
 * {"code": 0, "msg": "...", "data": ...}; code 0 means success.
 */
package com.tomtaw.model.base.response.base;

public class ApiDataResult<T> {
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
