/*
 * Turns the raw envelope Observables from LoginRegisterSource into plain results by composing an
 * error translator that is given the message "网络连接失败" and, for most calls,
 * RxSchedulers.applyObservableAsync. Successful logins go through saveUserInfo, which copies the
 * LoginDto into the session fields of Server.I and stores it with greenDAO. autoLoginByDB later
 * restores those fields from the newest stored row, and loginout clears both user tables and
 * Server.I. Config and product lists are written to their tables as they arrive, so getConfigById
 * and getProductListById can only find rows after such a write has happened.
 */
package com.norvarix.candy.diary.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ray.common.util.CollectionVerify;
import com.norvarix.candy.diary.model.body.CellPhoneBody;
import com.norvarix.candy.diary.model.body.LoginBody;
import com.norvarix.candy.diary.model.body.RegisterAppBody;
import com.norvarix.candy.diary.model.body.RegistrationIDBody;
import com.norvarix.candy.diary.model.dao.ConfigDtoDao;
import com.norvarix.candy.diary.model.dao.DaoSession;
import com.norvarix.candy.diary.model.dao.GreenDaoManager;
import com.norvarix.candy.diary.model.dao.LoginDtoDao;
import com.norvarix.candy.diary.model.dao.ProductListDtoDao;
import com.norvarix.candy.diary.model.dao.UserDetailsDao;
import com.norvarix.candy.diary.model.domain.ConfigDto;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.domain.ProductListDto;
import com.norvarix.candy.diary.model.domain.UserDetails;
import com.norvarix.candy.diary.model.repository.IHttpService;
import com.tomtaw.model.base.http.EmptyGsonConverterFactory;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;
import com.tomtaw.model.base.utils.RetrofitHttpUtil;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Action1;

public class LoginRegisterManager {

    private Context context;
    private LoginRegisterSource source;
    private final LoginDtoDao loginDtoDao;
    private final UserDetailsDao userDetailsDao;
    private final ConfigDtoDao configDtoDao;
    private final ProductListDtoDao productListDtoDao;

    /**
     * All four DAOs come from one shared GreenDaoManager session fetched once here, so the Context
     * must be usable for database access when the manager is built.
     */
    public LoginRegisterManager(Context context) {
        this.context = context;
        this.source = new LoginRegisterSource();

        DaoSession session = GreenDaoManager.getInstance(context).getSession();
        loginDtoDao = session.getLoginDtoDao();
        userDetailsDao = session.getUserDetailsDao();
        configDtoDao = session.getConfigDtoDao();
        productListDtoDao = session.getProductListDtoDao();
    }

    /**
     * Each call builds a new client from the IHttpService.Factory builder. retrofit calls this
     * every time, so each Retrofit it returns has its own client.
     */
    public OkHttpClient okHttpClient(){
        return IHttpService.Factory.createHttpClient().build();
    }

    /**
     * The lenient Gson accepts JSON that strict parsing would reject. The url is passed through
     * RetrofitHttpUtil.safeUrl before it is used as the base URL.
     */
    public Retrofit retrofit(String url){
        Gson gson = new GsonBuilder().setLenient().create();
        EmptyGsonConverterFactory emptyConvert = new EmptyGsonConverterFactory(
                GsonConverterFactory.create(gson));//不是getString,直接转成对象
        return new Retrofit.Builder()
                .baseUrl(RetrofitHttpUtil.safeUrl(url))
                .addConverterFactory(emptyConvert)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient()).build();
    }


    /**
     * After ApiErrorTrans, which is handed the network-failure message, the ApiDataResult<Object>
     * envelope comes out as a Boolean. register below follows the same chain.
     */
    public Observable<Boolean> resetPassword(RegisterAppBody registerBody) {
        return source.resetPassword(registerBody)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<Boolean> register(RegisterAppBody registerBody) {
        return source.register(registerBody)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * The table write sits in a doOnNext placed after the scheduler composition, so it runs on
     * whichever thread applyObservableAsync delivers on, and only once something subscribes.
     * insertOrReplaceInTx replaces rows that have the same key and writes the whole list in one
     * transaction.
     */
    public Observable<List<ConfigDto>> config() {
        return source.config()
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync())
                .doOnNext(new Action1<List<ConfigDto>>() {
                    @Override
                    public void call(List<ConfigDto> configList) {
                        configDtoDao.insertOrReplaceInTx(configList);
                    }
                });
    }

    /**
     * Uses the same chain as config, but stores the product list in its own table.
     */
    public Observable<List<ProductListDto>> productList() {
        return source.productList()
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync())
                .doOnNext(new Action1<List<ProductListDto>>() {
                    @Override
                    public void call(List<ProductListDto> productList) {
                        productListDtoDao.insertOrReplaceInTx(productList);
                    }
                });
    }

    /**
     * Subscribing is what starts the request and the table write in config; this override only
     * delegates. The subscription is not kept, so it cannot be cancelled from here.
     */
    public void initConfig(){
        config().subscribe(new SubscribeWrap<List<ConfigDto>>() {
            @Override
            public void onNext(List<ConfigDto> configDtoList) {
                super.onNext(configDtoList);
            }
        });
    }

    /**
     * Works like initConfig for products, and also prints a console line once the list arrives.
     */
    public void initProductList(){
        productList().subscribe(new SubscribeWrap<List<ProductListDto>>() {
            @Override
            public void onNext(List<ProductListDto> productList) {
                super.onNext(productList);
                System.out.println("初始化糖果和会员列表信息");
            }
        });
    }

    /**
     * greenDAO load returns null when no row has this key, for example before anything has been
     * stored from config.
     */
    public ConfigDto getConfigById(long id){
        return configDtoDao.load(id);
    }

    public ProductListDto getProductListById(long id){
        return productListDtoDao.load(id);
    }

    /**
     * Unlike the other calls, no scheduler is composed here, so the request runs on the
     * subscriber's thread unless the caller adds one.
     */
    public Observable<Boolean> sms(CellPhoneBody cellPhoneBody) {
        return source.sms(cellPhoneBody)
                .compose(new ApiErrorTrans("网络连接失败"));
    }

    /**
     * Wraps the customer id and the registration id in a RegistrationIDBody through its builder,
     * then sends it through the same Boolean chain as register.
     */
    public Observable<Boolean> registrationID(String id, String registrationID) {
        RegistrationIDBody registrationIDBody = RegistrationIDBody.RegistrationIDBodyBuilder.aRegistrationIDBody()
                .withCustomerId(id)
                .withRegistrationID(registrationID)
                .build();
        return source.registrationID(registrationIDBody)
                .compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }



    /**
     * saveUserInfo runs in a doOnNext placed before the scheduler composition, so the session
     * fields in Server.I and the stored row are set before the subscriber sees the LoginDto.
     */
    public Observable<LoginDto> login(LoginBody loginBody) {
        return source.login(loginBody)
                .compose(new ApiDataErrorTrans<>("网络连接失败"))
                .doOnNext(new Action1<LoginDto>() {
                    @Override
                    public void call(LoginDto LoginDto) {
                        saveUserInfo(LoginDto);
                    }
                })
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * Follows the same flow as login against the openid endpoint, so a successful response also
     * replaces the in-memory and stored session.
     */
    public Observable<LoginDto> openid(LoginBody loginBody) {
        return source.openid(loginBody)
                .compose(new ApiDataErrorTrans<>("网络连接失败"))
                .doOnNext(new Action1<LoginDto>() {
                    @Override
                    public void call(LoginDto LoginDto) {
                        saveUserInfo(LoginDto);
                    }
                })
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * Ignores null. Otherwise it stamps the given type, the current id and token from Server.I,
     * and the save time onto the details, then inserts or replaces the row by its key.
     */
    private void saveUserDetails(UserDetails userDetails, int type) {
        if (userDetails == null) {
            return;
        }
        String userId = userDetails.getUesrName();
        userDetails.setType(type);
        userDetails.setId(Server.I.getId());
        userDetails.setAccess_token(Server.I.getToken());
        userDetails.setSaveTime(System.currentTimeMillis());
        userDetailsDao.insertOrReplace(userDetails);
    }

    /**
     * The order is: stored login rows are deleted first, then Server.I is logged out, then stored
     * user details are deleted.
     */
    public void loginout(){
        // 清空数据
        cleanLoginInfoOnDb();
        Server.I.loginOut();
        cleanUserDetailsOnDb();
    }

    //保存登陆用户基本信息从服务器拿到数据后
    public void saveUserInfo(LoginDto dto) {
        if (dto == null) {
            return;
        }
        Server.I.setId(dto.getId());
        Server.I.setLoginName(dto.getLoginName());
        Server.I.setNickName(dto.getNickName());
        Server.I.setHeadimageUrl(dto.getHeadimageUrl());
        Server.I.setUserPoint(dto.getUserPoint());
        Server.I.setAccess_token(dto.getAccess_token() );
        dto.setSaveTime(System.currentTimeMillis());
        loginDtoDao.insertOrReplace(dto);
    }

    /**
     * 更新个人基本数据
     */
    public void updatePersonal(int type) {
        LoginDto dto = getUserInfoDtoByDb();

        Server.I.setToken(dto.getAccess_token());
        Server.I.setId(dto.getId());
        dto.setSaveTime(System.currentTimeMillis());
        loginDtoDao.insertOrReplace(dto);
    }

    /**
     * 获取登录用户的信息
     *
     * @return 如果已经登陆过，就返回上次登陆的用户信息,否则返回null
     */
    public LoginDto getUserInfoDtoByDb() {
        List<LoginDto> loginDtoList = loginDtoDao.loadAll();
        if (CollectionVerify.isEffective(loginDtoList)) {
            return loginDtoList.get(loginDtoList.size() - 1);
        }
        return null;
    }

    /**
     * Applies the same rule as getUserInfoDtoByDb to the user details table.
     */
    public UserDetails getUserDetailsDao() {
        List<UserDetails> loginDtoList = userDetailsDao.loadAll();
        if (CollectionVerify.isEffective(loginDtoList)) {
            return loginDtoList.get(loginDtoList.size() - 1);
        }
        return null;
    }

    /**
     * Restores, from the newest stored row, the same Server.I fields that saveUserInfo sets. With
     * no row it leaves Server.I untouched, and it never writes back to the database.
     */
    public void autoLoginByDB() {
        LoginDto userInfoDto = getUserInfoDtoByDb();
        if (userInfoDto == null) {
            return;
        }

        Server.I.setId(userInfoDto.getId());
        Server.I.setLoginName(userInfoDto.getLoginName() );
        Server.I.setNickName(userInfoDto.getNickName());
        Server.I.setHeadimageUrl(userInfoDto.getHeadimageUrl());
        Server.I.setUserPoint(userInfoDto.getUserPoint());

        Server.I.setAccess_token(userInfoDto.getAccess_token() );

    }

    /**
     * Empties the login table, which getUserInfoDtoByDb and autoLoginByDB read from.
     */
    private void cleanLoginInfoOnDb(){
        if (loginDtoDao != null) {
            loginDtoDao.deleteAll();
        }
    }

    private void cleanUserDetailsOnDb(){
        if (userDetailsDao != null) {
            userDetailsDao.deleteAll();
        }
    }

}
