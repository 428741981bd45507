/*
 * Small replacement for XHttp2: a failed request with its code and a message fit to show.
 */
package com.xuexiang.xhttp2.exception;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    /**
     * XHttp2 gives timeout, connection and parse failures their own codes; here any other failure
     * gets -1.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        String message = getMessage();
        return message != null ? message : getCause() != null ? getCause().getClass().getSimpleName() : "error " + code;
    }
}
