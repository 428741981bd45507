package com.norvarix.candy.diary.model.domain;

/**
 * body is the signed order string handed to Alipay's PayTask.
 */
public class AliPayDto {
    private String body;

    public String getBody() {
        return body;
    }
}
