/*
 * Holds BizToken, RequestId and Url Strings behind plain accessors.
 */
package com.norvarix.candy.diary.model.domain;

public class BizTokenDto {

    /**
     * BizToken : token标识
     * RequestId : 请求ID
     * Url : 活体认证地址
     */

    private String BizToken;
    private String RequestId;
    private String Url;

    public String getUrl() {
        return Url;
    }

    /**
     * The parameter is lowercase url, so the capitalised field Url is assigned directly without
     * needing this.
     */
    public void setUrl(String url) {
        Url = url;
    }

    public String getBizToken() {
        return BizToken;
    }

    public void setBizToken(String BizToken) {
        this.BizToken = BizToken;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }
}
