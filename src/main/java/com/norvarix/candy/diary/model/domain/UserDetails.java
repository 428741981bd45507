/*
 * Mutable holder for one account's id, user name, int type, access token and long save time. It is
 * built either in one step through the five-argument constructor, or empty and then filled through
 * the setters.
 */
package com.norvarix.candy.diary.model.domain;

/**
 * Account details cached by UserDetailsDao, stamped with the session id, token, account type and
 * save time when stored.
 */
public class UserDetails {
    private String id;
    /**
     * Spelled uesrName in the field, getter and setter alike, so any code that reads it by name
     * must use that spelling.
     */
    private String uesrName;
    private int type;
    private String access_token;
    private long saveTime;

    public UserDetails(String id, String uesrName, int type, String access_token, long saveTime) {
        this.id = id;
        this.uesrName = uesrName;
        this.type = type;
        this.access_token = access_token;
        this.saveTime = saveTime;
    }

    /**
     * Leaves every string null and sets both type and saveTime to 0 until the setters run.
     */
    public UserDetails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUesrName() {
        return uesrName;
    }

    public void setUesrName(String uesrName) {
        this.uesrName = uesrName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
