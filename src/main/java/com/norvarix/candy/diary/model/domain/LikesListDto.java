/*
 * Holds one entry of a likes list: a customer id and that customer's avatar URL, both null until
 * set.
 */
package com.norvarix.candy.diary.model.domain;

public class LikesListDto {
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    private String headimageUrl;



}
