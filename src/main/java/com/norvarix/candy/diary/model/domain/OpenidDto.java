/*
 * Holds an openid together with a wx avatar URL and nickname, with plain getters and setters and
 * every value null until set.
 */
package com.norvarix.candy.diary.model.domain;

public class OpenidDto {
    private String openid;
    private String wxHeadimgurl;
    private String wxNickname;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getWxHeadimgurl() {
        return wxHeadimgurl;
    }

    public void setWxHeadimgurl(String wxHeadimgurl) {
        this.wxHeadimgurl = wxHeadimgurl;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }
}
