/*
 * Groups a user's diamond balance, several status flags, a count, rise and decline amounts and a
 * list of DiamondDto entries into one mutable holder with getters and setters only. Every
 * numeric-looking value, the sample balance included, is stored as a String. Callers must parse
 * before doing arithmetic and must handle null or non-numeric text themselves.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

public class CustomerDiamondDto {

    /**
     * userDiamond : 1234568000
     * authentication : 0
     * haveDiamondStatus : 0
     * consumeDiamondStatus : 0
     * count : 2
     */

    private String userDiamond;
    private String authentication;
    private String haveDiamondStatus;
    private String consumeDiamondStatus;
    /**
     * count is kept apart from list and nothing here links the two, so list.size() and the parsed
     * count can differ.
     */
    private String count;
    /**
     * Null until set. getList returns the stored reference itself, so edits made through it change
     * this object's list.
     */
    private List<DiamondDto> list;
    private String riseDiamondNum;
    private String declineDiamondNum;

    public String getUserDiamond() {
        return userDiamond;
    }

    public void setUserDiamond(String userDiamond) {
        this.userDiamond = userDiamond;
    }

    public String getRiseDiamondNum() {
        return riseDiamondNum;
    }

    public void setRiseDiamondNum(String riseDiamondNum) {
        this.riseDiamondNum = riseDiamondNum;
    }

    public String getDeclineDiamondNum() {
        return declineDiamondNum;
    }

    public void setDeclineDiamondNum(String declineDiamondNum) {
        this.declineDiamondNum = declineDiamondNum;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getHaveDiamondStatus() {
        return haveDiamondStatus;
    }

    public void setHaveDiamondStatus(String haveDiamondStatus) {
        this.haveDiamondStatus = haveDiamondStatus;
    }

    public String getConsumeDiamondStatus() {
        return consumeDiamondStatus;
    }

    public void setConsumeDiamondStatus(String consumeDiamondStatus) {
        this.consumeDiamondStatus = consumeDiamondStatus;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DiamondDto> getList() {
        return list;
    }

    public void setList(List<DiamondDto> list) {
        this.list = list;
    }


}
