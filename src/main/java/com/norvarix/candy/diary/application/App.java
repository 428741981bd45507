package com.norvarix.candy.diary.application;

import android.app.Application;

import com.norvarix.candy.diary.http.interceptor.CustomExpiredInterceptor;
import com.norvarix.candy.diary.model.InitNetWorkConfig;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.CityListDto;
import com.norvarix.candy.diary.model.event.Loginout;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.http.AccountAuthHeaderInterceptor;
import com.xuexiang.xhttp2.XHttpSDK;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

/**
 * Sets up logging, the push service and both HTTP stacks (each sending the session's token), restores the stored session
 * and loads the server config.
 * An expired token (ApiErrorInterceptor) clears the session and tells the screens with Loginout.
 */
public class App extends Application {

    private static App instance;

    public static List<CityListDto> cityList;

    public static App instance() {
        return instance;
    }

    public static App getInstace() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        JPushInterface.init(this);
        XHttpSDK.setBaseUrl(Server.baseUrl);
        XHttpSDK.setSubUrl(Server.subUrl);
        XHttpSDK.addInterceptor(new AccountAuthHeaderInterceptor(Server.I));
        XHttpSDK.addInterceptor(new CustomExpiredInterceptor());
        InitNetWorkConfig.init(this);
        LoginRegisterManager manager = new LoginRegisterManager(this);
        InitNetWorkConfig.setLoginAgainListener(() -> {
            manager.loginout();
            ModelEventBus.post(new Loginout());
        });
        manager.autoLoginByDB();
        manager.initConfig();
    }
}
