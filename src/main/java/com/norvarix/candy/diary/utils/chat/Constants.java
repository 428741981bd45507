/*
 * Shared string keys: USERINFO is the preferences file name, into which Chat writes AUTO_LOGIN
 * after a successful login.
 */
package com.norvarix.candy.diary.utils.chat;

public class Constants {
    public static final String AUTO_LOGIN = "auto_login";
    public static final String LOGOUT = "logout";
    public static final String ROOM = "room";

    public static final String USERINFO = "userInfo";
    public static final String PWD = "password";
    public static final String ACCOUNT = "account";
    /**
     * 头像地址
     */
    public static final String ICON_URL = "icon_url";

    /**
     * Same string as the extra key under which startChat passes the ChatInfo.
     */
    public static final String  CHAT_INFO="chatInfo";
}
