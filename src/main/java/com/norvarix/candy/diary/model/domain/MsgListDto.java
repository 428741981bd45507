package com.norvarix.candy.diary.model.domain;

/**
 * A notice in the message centre. Types 1 to 3 point at a customer (customerId, or accessId for
 * an access request answered through accessLogId); types 4 and 5 at the dynamic dynamicid.
 */
public class MsgListDto {
    private int type;
    private String content;
    private int customerId;
    private int accessId;
    private long accessLogId;
    private String dynamicid;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getAccessId() {
        return accessId;
    }

    public long getAccessLogId() {
        return accessLogId;
    }

    public String getDynamicid() {
        return dynamicid;
    }
}
