/*
 * Keeps one record's source name, amount change and time, all as strings, so any arithmetic or
 * date handling needs parsing first.
 */
package com.norvarix.candy.diary.model.domain;

/**
 * One line of the dream-coin log.
 */
public class DiamondDto {
    private String sourceName;
    private String changeDiamond;
    private String createTime;

    public String getSourceName() {
        return sourceName;
    }

    public String getChangeDiamond() {
        return changeDiamond;
    }

    public String getCreateTime() {
        return createTime;
    }
}
