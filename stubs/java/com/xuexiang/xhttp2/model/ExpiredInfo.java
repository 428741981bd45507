/*
 * Small replacement for XHttp2: what an expired-reply check found.
 */
package com.xuexiang.xhttp2.model;

public class ExpiredInfo {
    private final int code;
    private String bodyString;
    private int expiredType;
    private boolean expired;

    public ExpiredInfo(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getBodyString() {
        return bodyString;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    public int getExpiredType() {
        return expiredType;
    }

    public void setExpiredType(int expiredType) {
        this.expiredType = expiredType;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
