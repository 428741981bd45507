/*
 * Pairs a dreamLogId with a diamond value, both held as Strings behind plain accessors with no
 * checks.
 */
package com.norvarix.candy.diary.model.domain;

public class AllowExtractDreamDto {
    /**
     * dreamLogId : 梦想ID
     * diamond : 金钻数量
     */

    private String dreamLogId;
    /**
     * diamond is text rather than a number, so any arithmetic on it needs parsing first.
     */
    private String diamond;

    public String getDreamLogId() {
        return dreamLogId;
    }

    public void setDreamLogId(String dreamLogId) {
        this.dreamLogId = dreamLogId;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
