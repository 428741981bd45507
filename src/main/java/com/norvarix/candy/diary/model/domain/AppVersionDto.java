package com.norvarix.candy.diary.model.domain;

/**
 * Latest app version; an update is offered when versionCode is above the installed one.
 */
public class AppVersionDto {
    private int versionCode;
    private String type;
    private int isForce;
    private String title;
    private String content;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getType() {
        return type;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
