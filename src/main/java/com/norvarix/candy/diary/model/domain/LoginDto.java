/*
 * Login result with id, login name, access_token, nickname, avatar URL, first-login flag, points
 * and a saved time. It can be filled all at once through the eight-argument constructor or field
 * by field through setters. The first-login flag has two accessor pairs,
 * isFirstLogin/setFirstLogin and getIsFirstLogin/setIsFirstLogin, both backed by one field.
 */
package com.norvarix.candy.diary.model.domain;

public class LoginDto {
    private String id;
    private String loginName;
    /**
     * The field name keeps its underscore, so its accessors are getAccess_token and
     * setAccess_token.
     */
    private String access_token;
    private String nickName;
    private String headimageUrl;
    private boolean isFirstLogin;
    private int userPoint;//个人积分
    /**
     * Stored as a long with no unit conversion here, and 0 when built through the no-argument
     * constructor.
     */
    private long saveTime;//保存本地时间

    /**
     * Arguments are positional in the same order as the fields, so swapping two String arguments
     * such as loginName and nickName compiles but stores them in the wrong fields.
     */
    public LoginDto(String id,String loginName,String access_token,String nickName,String headimageUrl,boolean isFirstLogin,int userPoint,long saveTime){
        this.id=id;
        this.loginName=loginName;
        this.access_token=access_token;
        this.nickName=nickName;
        this.headimageUrl=headimageUrl;
        this.isFirstLogin=isFirstLogin;
        this.userPoint=userPoint;
        this.saveTime=saveTime;
    }

    /**
     * Leaves every field at its default (null, false or 0) for later filling through the setters.
     */
    public LoginDto(){
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * Second accessor pair for the same isFirstLogin field as isFirstLogin/setFirstLogin above.
     */
    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }
}
