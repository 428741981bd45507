/*
 * Holds the server addresses and the signed-in user's session data in one shared instance, I. The
 * address constants are fixed when the class loads, from the candy.server system property or a
 * default. Login data is stored through the setters; isLogin looks only at the id, and loginOut
 * empties the session fields. getHttpService creates the HTTP service on first use and gives the
 * same instance to every later caller, such as SocialSource.
 */
package com.norvarix.candy.diary.model;

import com.ray.common.lang.Strings;
import com.norvarix.candy.diary.model.repository.IHttpService;
import com.tomtaw.model.base.IServer;

/**
 * 服务器配置,所有服务器地址在这里配置
 */
public class Server implements IServer {
    private static final boolean DEBUG = false;
    /**
     * Read once at class load, so setting candy.server after Server is first used changes none of
     * the addresses built from it.
     */
    public static final String baseUrl = System.getProperty("candy.server", "https://www.app-server.example");
    public static final String HOST_H5 = baseUrl + "/candy-servic";
    private static final String apiAddress = baseUrl + "/candy-service";
    public static final String subUrl = "/candy-service";
    /**
     * Shared instance through which SocialSource reaches the HTTP service; session values set on
     * it are seen by every caller.
     */
    public static final Server I = new Server();

    private String accountUuid;
    private String access_token;
    private String id;
    private String loginName;
    private String nickName;
    private String headimageUrl;
    private int userPoint;

    public int getCustomerLevelTime() {
        return customerLevelTime;
    }

    public void setCustomerLevelTime(int customerLevelTime) {
        this.customerLevelTime = customerLevelTime;
    }

    private int customerLevelTime;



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

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    private IHttpService consultationHttpService;

    @Override
    public String getToken() {
        return access_token;
    }


    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Never returns null: a null or blank id comes back as "".
     */
    public String getId() {
        return Strings.isBlank(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setToken(String token) {
        access_token = token;
    }

    @Override
    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public String getAccountUuid() {
        return accountUuid;
    }


    public String getApiAddress() {
        return apiAddress;
    }

    /**
     * The service is created on the first call and the same instance is returned afterwards;
     * loginOut does not reset it.
     */
    public IHttpService getHttpService() {
        if (consultationHttpService == null) {
            consultationHttpService = IHttpService.Factory.create();
        }
        return consultationHttpService;
    }



    /**
     * 登陆状态
     */
    public boolean isLogin() {
        // True exactly when the id is not blank, so after loginOut, which sets the id to "", this
        // returns false.
        return !Strings.isBlank(id);
    }

    /**
     * Clears the identity, token and profile fields to "" and the points to 0; customerLevelTime
     * keeps its value.
     */
    public void loginOut() {
        id = "";
        loginName = "";
        access_token = "";

        nickName = "";
        headimageUrl = "";
        userPoint = 0;

        accountUuid = "";

    }

}
