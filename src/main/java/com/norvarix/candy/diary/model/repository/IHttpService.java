/*
 * Declares the app's HTTP API as a Retrofit interface and builds its implementation. Each method
 * maps one endpoint: most POST a request object encoded by Gson and return an RxJava Observable of
 * ApiDataResult for a single payload or ApiPageListResult for a paged list, a few send multipart
 * file uploads, and one GET passes query parameters and decodes its reply straight into WeToken.
 * Paths without a scheme resolve against the base address read from Server.I when Factory.create
 * runs, while the few full URLs go to their own host through the same client and interceptors.
 * Nothing is sent until an Observable is subscribed, and each subscription issues a fresh request
 * through the interceptor chain Factory.create sets up.
 */
package com.norvarix.candy.diary.model.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.AccessStatusBody;
import com.norvarix.candy.diary.model.body.AuthenticationBody;
import com.norvarix.candy.diary.model.body.AuthenticationStatusBody;
import com.norvarix.candy.diary.model.body.CellPhoneBody;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.body.ContractCreateBody;
import com.norvarix.candy.diary.model.body.ContractStatusBody;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.body.CustomerDetailBody;
import com.norvarix.candy.diary.model.body.CustomerDiamondBody;
import com.norvarix.candy.diary.model.body.CustomerHomepageBody;
import com.norvarix.candy.diary.model.body.DeleteAccountBody;
import com.norvarix.candy.diary.model.body.DeleteDynamicCommentBody;
import com.norvarix.candy.diary.model.body.DiamondBody;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.body.FaceBody;
import com.norvarix.candy.diary.model.body.FaceFinishBody;
import com.norvarix.candy.diary.model.body.FeedBackBody;
import com.norvarix.candy.diary.model.body.FollowBody;
import com.norvarix.candy.diary.model.body.ForgetPasswordBody;
import com.norvarix.candy.diary.model.body.GivePointBody;
import com.norvarix.candy.diary.model.body.HomeBody;
import com.norvarix.candy.diary.model.body.IdBody;
import com.norvarix.candy.diary.model.body.IndexSearchBody;
import com.norvarix.candy.diary.model.body.LoginBody;
import com.norvarix.candy.diary.model.body.MsgListBody;
import com.norvarix.candy.diary.model.body.NewsBody;
import com.norvarix.candy.diary.model.body.OpenIdBody;
import com.norvarix.candy.diary.model.body.OrderBody;
import com.norvarix.candy.diary.model.body.PayBody;
import com.norvarix.candy.diary.model.body.QltSearchBody;
import com.norvarix.candy.diary.model.body.RegisterAppBody;
import com.norvarix.candy.diary.model.body.RegisterBody;
import com.norvarix.candy.diary.model.body.RegisterCompanyBody;
import com.norvarix.candy.diary.model.body.RegistrationIDBody;
import com.norvarix.candy.diary.model.body.ReportCustomerBody;
import com.norvarix.candy.diary.model.body.SmsVerifyBody;
import com.norvarix.candy.diary.model.body.SubmitAlbumBody;
import com.norvarix.candy.diary.model.body.SubmitCommentBody;
import com.norvarix.candy.diary.model.body.SubmitDynamicBody;
import com.norvarix.candy.diary.model.body.SubmitDynamicCommentBody;
import com.norvarix.candy.diary.model.body.UmbrellBody;
import com.norvarix.candy.diary.model.body.UpdatePasswordBody;
import com.norvarix.candy.diary.model.body.VersionBody;
import com.norvarix.candy.diary.model.body.WeatherBody;
import com.norvarix.candy.diary.model.body.WithdrawalBody;
import com.norvarix.candy.diary.model.body.WorkBody;
import com.norvarix.candy.diary.model.domain.AccessInfoDto;
import com.norvarix.candy.diary.model.domain.AlbumListDto;
import com.norvarix.candy.diary.model.domain.AliPayDto;
import com.norvarix.candy.diary.model.domain.AllowExtractDreamDto;
import com.norvarix.candy.diary.model.domain.AppVersionDto;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;
import com.norvarix.candy.diary.model.domain.BankListDto;
import com.norvarix.candy.diary.model.domain.BizTokenDto;
import com.norvarix.candy.diary.model.domain.CityListDto;
import com.norvarix.candy.diary.model.domain.ConfigDto;
import com.norvarix.candy.diary.model.domain.ConstellationDto;
import com.norvarix.candy.diary.model.domain.ContractCreateDto;
import com.norvarix.candy.diary.model.domain.ContractDto;
import com.norvarix.candy.diary.model.domain.CustomerDiamondDto;
import com.norvarix.candy.diary.model.domain.CustomerHomepageDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.DailyLoginDto;
import com.norvarix.candy.diary.model.domain.DiamondConfigDto;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.model.domain.DreamDto;
import com.norvarix.candy.diary.model.domain.DreamLogDto;
import com.norvarix.candy.diary.model.domain.DynamicBody;
import com.norvarix.candy.diary.model.domain.DynamicCommentListDto;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.ExtractDreamDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.model.domain.HomeResultDto;
import com.norvarix.candy.diary.model.domain.HomeSearchDto;
import com.norvarix.candy.diary.model.domain.LikesListDto;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.domain.MsgListDto;
import com.norvarix.candy.diary.model.domain.NewsDto;
import com.norvarix.candy.diary.model.domain.OpenidDto;
import com.norvarix.candy.diary.model.domain.OrderDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.model.domain.PayDto;
import com.norvarix.candy.diary.model.domain.ProductListDto;
import com.norvarix.candy.diary.model.domain.SkillListDto;
import com.norvarix.candy.diary.model.domain.ThemeDto;
import com.norvarix.candy.diary.model.domain.UmbrellaOrderList;
import com.norvarix.candy.diary.model.domain.UpdatePasswordDto;
import com.norvarix.candy.diary.model.domain.UploadResult;
import com.norvarix.candy.diary.model.domain.UploadResultArray;
import com.norvarix.candy.diary.model.domain.UserDetails;
import com.norvarix.candy.diary.model.domain.UserInfoDto;
import com.norvarix.candy.diary.model.domain.VipDataDto;
import com.norvarix.candy.diary.model.domain.WeToken;
import com.norvarix.candy.diary.model.domain.WeatherDto;
import com.norvarix.candy.diary.model.domain.WorkDto;
import com.norvarix.candy.diary.model.domain.WxPayDto;
import com.norvarix.candy.diary.model.interceptor.ApiErrorInterceptor;
import com.tomtaw.model.base.http.AccountAuthHeaderInterceptor;
import com.tomtaw.model.base.http.EmptyGsonConverterFactory;
import com.tomtaw.model.base.http.NetworkErrorInterceptor;
import com.tomtaw.model.base.http.TokenExpiredInterceptor;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;
import com.tomtaw.model.base.utils.RetrofitHttpUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface IHttpService {
    /**
     * 用户登录
     */
    @POST("customer-center/app/login")
    Observable<ApiDataResult<LoginDto>> login(@Body LoginBody body);

    /**
     * 用户登录
     */
    @POST("srywtb_app/app/login/customer")
    Observable<ApiDataResult<LoginDto>> loginCustomer(@Body LoginBody body);

    /**
     * 企业登录
     */
    @POST("srywtb_app/app/login/company")
    Observable<ApiDataResult<LoginDto>> loginCompany(@Body LoginBody body);

    /**
     * 用户注册
     */
    @POST("srywtb_app/app/register/customer")
    Observable<ApiDataResult<UserInfoDto>> registerCustomer(@Body RegisterBody body);

    /**
     * 企业注册
     */
    @POST("srywtb_app/app/register/company")
    Observable<ApiDataResult<UserInfoDto>> registerCompany(@Body RegisterCompanyBody body);

    /**
     * 校验短信验证码
     */
    @POST("srywtb_app/app/sms/verify")
    Observable<ApiDataResult<Object>> smsVerify(@Body SmsVerifyBody body);

    /**
     * 忘记密码
     */
    @POST("srywtb_app/app/save/cusPassword")
    Observable<ApiDataResult<Object>> forgetPassword(@Body ForgetPasswordBody body);

    /**
     * 修改密码
     */
    @POST("srywtb_app/app/update/password")
    Observable<ApiDataResult<UpdatePasswordDto>> updatePassword(@Body UpdatePasswordBody body);

    /**
     * 获取个人用户信息
     */
    @POST("srywtb_app/app/get/customer")
    Observable<ApiDataResult<UserDetails>> getCustomer(@Body IdBody body);

    /**
     * 获取企业用户信息
     */
    @POST("srywtb_app/app/get/company")
    Observable<ApiDataResult<UserDetails>> getCompany(@Body IdBody body);

    /**
     * 获取天气
     */
    @POST("srywtb_app/app/get/weather")
    Observable<ApiDataResult<WeatherDto>> weather(@Body WeatherBody body);

    /**
     * 首页
     */
    @POST("srywtb_app/app/index")
    Observable<ApiDataResult<HomeResultDto>> index(@Body HomeBody body);

    /**
     * 首页搜索
     */
    @POST("srywtb_app/app/index/search")
    Observable<ApiPageListResult<HomeSearchDto>> indexSearch(@Body IndexSearchBody body);

    /**
     * 大家在找
     */
    @POST("srywtb_app/app/qlt/list/hotBusi")
    Observable<ApiDataResult<List<WorkDto>>> hotBusi(@Body WorkBody body);

    /**
     * 劳动力列表
     */
    @POST("srywtb_app/app/qlt/search")
    Observable<ApiPageListResult<WorkDto>> qltSearch(@Body QltSearchBody body);

    /**
     * 劳动力列表标题
     */
    @POST("srywtb_app/app/qlt/list_title")
    Observable<ApiDataResult<List<ThemeDto>>> listTitle(@Body WorkBody body);

    /**
     * 上传文件
     */
    @Multipart
    @POST("srywtb_app/app/qlt/file/uploadFile")
    Observable<ApiDataResult<FileDto>> qltUploadFile(@Part("description") RequestBody description,
                                                     @Part MultipartBody.Part file);

    /**
     * 上传文件
     */
    @Multipart
    @POST("srywtb_app/app/file/uploadFile")
    Observable<ApiDataResult<FileDto>>  uploadFile(@Part("description") RequestBody description,
                                                   @Part MultipartBody.Part file);

    /**
     * 注销
     */
    @POST("srywtb_app/app/logout")
    Observable<ApiDataResult<Object>> logout(@Body IdBody body);

    /**
     * 咨询列表
     */
    @POST("srywtb_app/app/news/list/news")
    Observable<ApiPageListResult<NewsDto>> news(@Body NewsBody body);

    /**
     * 保存openId
     */
    @POST("srywtb_app/app/customer/save/openId")
    Observable<ApiDataResult<Object>> openId(@Body OpenIdBody body);

    /**
     * 生成雨伞订单
     */
    @POST("srywtb_app/app/umbrella/order")
    Observable<ApiDataResult<Object>> order(@Body OpenIdBody body);

    /**
     * 获取openid
     */
    @GET("oauth2/access_token")
    Observable<WeToken> access_token(@Query("appid") String appid,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grant_type);

    /**
     * 自定义获取openid
     */
    @POST("customer-center/app/openid")
    Observable<ApiDataResult<OpenidDto>> openid(@Body OpenIdBody body);

    /**
     * 用户发送验证码
     */
    @POST("customer-center/app/sms")
    Observable<ApiDataResult<Object>> sms(@Body CellPhoneBody body);

    /**
     * 用户注册
     */
    @POST("customer-center/app/register")
    Observable<ApiDataResult<Object>> register(@Body RegisterAppBody body);

    /**
     * 用户登录
     */
    @POST("customer-center/app/customer/openid")
    Observable<ApiDataResult<LoginDto>> openid(@Body LoginBody body);

    /**
     * 重置密码
     */
    @POST("customer-center/app/reset/password")
    Observable<ApiDataResult<Object>> resetPassword(@Body RegisterAppBody body);

    /**
     * 配置
     */
    @POST("customer-center/app/config")
    Observable<ApiPageListResult<ConfigDto>> config(@Body Object body);

    /**
     * 人群标签
     */
    @POST("customer-center/app/customer/skill/list")
    Observable<ApiPageListResult<SkillListDto>> skillList(@Body Object body);

    /**
     * 修改用户详情
     */
    @POST("customer-center/app/update/customer/detail")
    Observable<ApiDataResult<Object>> customerDetail(@Body CustomerDetailBody body);

    /**
     * 用户详情
     */
    @POST("customer-center/app/customer/info")
    Observable<ApiDataResult<CustomerInfoDto>> customerInfo(@Body DiamondStatusBody body);

    /**
     * 上传图片
     */
    @POST("customer-center/app/submit/album")
    Observable<ApiDataResult<UploadResult>> submitAlbum(@Body SubmitAlbumBody body);

    /**
     * 上传图片组
     */
    @POST("customer-center/app/submit/album")
    Observable<ApiDataResult<UploadResultArray>> submitAlbumArr(@Body SubmitAlbumBody body);

    /**
     * 删除图片
     */
    @POST("customer-center/app/delete/album")
    Observable<ApiDataResult<Object>> deleteAlbum(@Body SubmitAlbumBody body);

    /**
     * 图片列表
     */
    @POST("customer-center/app/album/list")
    Observable<ApiPageListResult<AlbumListDto>> albumList(@Body SubmitAlbumBody body);

    /**
     * 修改图片权限
     */
    @POST("customer-center/app/update/album/access/restriction")
    Observable<ApiDataResult<Object>> updateAlbumStatus(@Body SubmitAlbumBody body);

    /**
     * 星座
     */
    @POST("customer-center/app/constellation/list")
    Observable<ApiPageListResult<ConstellationDto>> constellationList(@Body PageIndexBody body);

    /**
     * 上传头像
     */
    @POST("customer-center/app/complete/customer/detail")
    Observable<ApiDataResult<Object>> face(@Body FaceBody body);

    /**
     * 完成
     */
    @POST("customer-center/app/complete/customer/detail")
    Observable<ApiDataResult<Object>> faceFinish(@Body FaceFinishBody body);

    /**
     * 提交反馈
     */
    @POST("content-center/app/add/feedBack")
    Observable<ApiDataResult<Object>> feedBack(@Body FeedBackBody body);

    /**
     * 检测最新版本
     */
    @POST("content-center/app/latest/version")
    Observable<ApiDataResult<AppVersionDto>> version(@Body VersionBody body);

    /**
     * 关注
     */
    @POST("customer-center/app/customer/follow")
    Observable<ApiDataResult<Object>> follow(@Body FollowBody body);

    /**
     * 关注列表
     */
    @POST("customer-center/app/follow/list")
    Observable<ApiPageListResult<HomeCandyDto>> followList(@Body PageIndexBody body);

    /**
     * 黑名单列表
     */
    @POST("customer-center/app/black/list")
    Observable<ApiPageListResult<HomeCandyDto>> blackList(@Body PageIndexBody body);

    /**
     * 取消关注
     */
    @POST("customer-center/app/customer/unfollow")
    Observable<ApiDataResult<Object>> unfollow(@Body FollowBody body);

    /**
     * 拉黑
     */
    @POST("customer-center/app/add/black")
    Observable<ApiDataResult<Object>> black(@Body FollowBody body);

    /**
     * 移除黑名单
     */
    @POST("customer-center/app/delete/black")
    Observable<ApiDataResult<Object>> deleteBlack(@Body FollowBody body);

    /**
     * 用户列表
     */
    @POST("customer-center/app/customer/list")
    Observable<ApiPageListResult<HomeCandyDto>> customerList(@Body PageIndexBody body);

    /**
     * 进入首页或进入baby页
     */
    @POST("customer-center/app/customer/homepage")
    Observable<ApiDataResult<CustomerHomepageDto>> customerHomepage(@Body CustomerHomepageBody body);

    /**
     * 申请权限
     */
    @POST("customer-center/app/customer/apply/access")
    Observable<ApiDataResult<Object>> customerApplyAccess(@Body CustomerApplyAccessBody body);

    /**
     * 订单
     */
    @POST("order-center/app/create/direct/order")
    Observable<ApiDataResult<OrderDto>> order(@Body OrderBody body);

    /**
     * 钻石配置
     */
    @POST("product-center/app/diamond/config")
    Observable<ApiDataResult<DiamondConfigDto>> diamond(@Body Object body);

    /**
     * 支付宝支付
     */
    @POST("payment-center/app/alipay/prepare")
    Observable<ApiDataResult<AliPayDto>> aliPay(@Body PayBody body);

    /**
     * 用户钻石
     */
    @POST("customer-center/app/customer/diamond")
    Observable<ApiDataResult<CustomerDiamondDto>> customerDiamond(@Body CustomerDiamondBody body);

    /**
     * 获取微信订单信息
     */
    @POST("payment-center/app/wx/pay/prepare")
    Observable<ApiDataResult<PayDto>> pay(@Body PayBody body);

    /**
     * 提现
     */
    @POST("payment-center/app/apply/withdrawal")
    Observable<ApiDataResult<Object>> withdrawal(@Body WithdrawalBody body);

    /**
     * 提取钻石
     */
    @POST("customer-center/app/diamond/withdrawal")
    Observable<ApiDataResult<Object>> withdrawalDiamond(@Body DiamondBody body);

    /**
     * 银行列表
     */
    @POST("customer-center/app/get/bank/List")
    Observable<ApiPageListResult<BankListDto>> bankList(@Body Object body);

    /**
     * 城市
     */
    @POST("customer-center/app/all/city/list")
    Observable<ApiPageListResult<CityListDto>> cityList(@Body Object body);

    /**
     * 赠送积分
     */
    @POST("customer-center/app/customer/give/point")
    Observable<ApiDataResult<Object>> givePoint(@Body GivePointBody body);

    /**
     * 添加钻石
     */
    @POST("customer-center/app/add/diamond")
    Observable<ApiDataResult<Object>> addDiamond(@Body DiamondBody body);

    /**
     * 赠送钻石
     */
    @POST("customer-center/app/customer/give/diamond")
    Observable<ApiDataResult<Object>> giveDiamond(@Body GivePointBody body);

    /**
     * 每日登录获取积分
     */
    @POST("customer-center/app/daily/login")
    Observable<ApiDataResult<DailyLoginDto>> dailyLogin(@Body GivePointBody body);

    /**
     * 实名认证
     */
    @POST("customer-center/app/authentication")
    Observable<ApiDataResult<Object>> authentication(@Body AuthenticationBody body);

    /**
     * 查询用户授权信息
     */
    @POST("customer-center/app/customer/authentication/info")
    Observable<ApiDataResult<AuthenticationInfoDto>> authenticationInfo(@Body CustomerApplyAccessBody body);

    /**
     * 查询用户授权信息
     */
    @POST("customer-center/app/customer/authentication/info")
    Observable<ApiDataResult<AuthenticationInfoDto>> authenticationInfo(@Body CustomerHomepageBody body);

    /**
     * 授权操作
     */
    @POST("customer-center/app/update/authentication/access/status")
    Observable<ApiDataResult<Object>> authenticationStatus(@Body AuthenticationStatusBody body);

    /**
     * 修改钻石授权
     */
    @POST("customer-center/app/update/diamond/access/status")
    Observable<ApiDataResult<Object>> diamondStatus(@Body DiamondStatusBody body);

    /**
     * 修改基本信息授权
     */
    @POST("customer-center/app/update/access/status")
    Observable<ApiDataResult<Object>> accessStatus(@Body AccessStatusBody body);

    /**
     * 查询授权信息
     */
    @POST("customer-center/app/customer/get/access/info")
    Observable<ApiDataResult<AccessInfoDto>> accessInfo(@Body CustomerApplyAccessBody body);

    /**
     * 删除账号
     */
    @POST("customer-center/app/logout/customer/account")
    Observable<ApiDataResult<Object>> deleteAccount(@Body DeleteAccountBody body);

    /**
     * 获取人像比对token
     */
    @POST("customer-center/app/get/bizToken")
    Observable<ApiDataResult<BizTokenDto>> bizToken(@Body Object body);

    /**
     * 设置极光id
     */
    @POST("customer-center/app/set/registrationID")
    Observable<ApiDataResult<Object>> registrationID(@Body RegistrationIDBody body);

    /**
     * 消息通知列表
     */
    @POST("customer-center/app/sys/msg/list")
    Observable<ApiPageListResult<MsgListDto>> msgList(@Body MsgListBody body);

    /**
     * 契约式管家
     */
    @POST("customer-center/app/customer/contract")
    Observable<ApiPageListResult<ContractDto>> contract(@Body ContractBody body);

    /**
     * 介绍式管家
     */
    @POST("customer-center/app/customer/dream")
    Observable<ApiPageListResult<DreamDto>> dream(@Body ContractBody body);

    /**
     * 创建契约
     */
    @POST("customer-center/app/create/contract")
    Observable<ApiDataResult<ContractCreateDto>> contractCreate(@Body ContractCreateBody body);

    /**
     * 修改契约
     */
    @POST("customer-center/app/update/contract")
    Observable<ApiDataResult<ContractCreateDto>> updateContractCreate(@Body ContractCreateBody body);

    /**
     * 契约详情
     */
    @POST("customer-center/app/customer/contract/detail")
    Observable<ApiDataResult<ContractCreateDto>> contractDetail(@Body ContractBody body);

    /**
     * 契约状态
     */
    @POST("customer-center/app/update/contract/status")
    Observable<ApiDataResult<Object>> contractStatus(@Body ContractStatusBody body);

    /**
     * 契约终止申请
     */
    @POST("customer-center/app/apply/contract/dismiss")
    Observable<ApiDataResult<Object>> contractDismiss(@Body ContractStatusBody body);
    /**
     * 允许契约终止
     */
    @POST("customer-center/app/allow/contract/dismiss")
    Observable<ApiDataResult<Object>> allowContractDismiss(@Body ContractStatusBody body);
    /**
     * 拒绝契约终止
     */
    @POST("customer-center/app/refuse/contract/dismiss")
    Observable<ApiDataResult<Object>> refuseContractDismiss(@Body ContractStatusBody body);

    /**
     * Posts a CreateDreamBody to the extract path and decodes the data of the reply as
     * ExtractDreamDto. It reuses the body type of createDream, updateDream, dreamDetail and the
     * other dream calls, so that one class must be able to carry the fields each of these
     * endpoints reads, and a change to it affects all of them.
     */
    @POST("customer-center/app/extract/dream")
    Observable<ApiDataResult<ExtractDreamDto>> extractDream(@Body CreateDreamBody body);

    /**
     * Takes the same request type as extractDream, but posts to a separate path and decodes the
     * data as AllowExtractDreamDto; the interface keeps no state, so the two calls are independent
     * requests and any link between an extraction and its approval has to be carried in the body
     * by the caller.
     */
    @POST("customer-center/app/allow/extract/dream")
    Observable<ApiDataResult<AllowExtractDreamDto>> allowExtractDream(@Body CreateDreamBody body);

    /**
     * Posts a CreateDreamBody to the deposit path and decodes the result as DreamLogDto, the same
     * payload type dreamLog returns, so code that renders a dream log can take the result of
     * either call without conversion.
     */
    @POST("customer-center/app/deposit/dream")
    Observable<ApiDataResult<DreamLogDto>> depositDream(@Body CreateDreamBody body);
    /**
     * 创建梦想
     */
    @POST("customer-center/app/create/dream")
    Observable<ApiDataResult<DreamCreateDto>> createDream(@Body CreateDreamBody body);

    /**
     * 修改梦想
     */
    @POST("customer-center/app/update/dream")
    Observable<ApiDataResult<Object>> dreamUpdate(@Body CreateDreamBody body);

    /**
     * 修改梦想
     */
    @POST("customer-center/app/update/dream")
    Observable<ApiDataResult<DreamCreateDto>> updateDream(@Body CreateDreamBody body);

    /**
     * 介绍式管家 详情
     */
    @POST("customer-center/app/customer/dream/detail")
    Observable<ApiDataResult<DreamCreateDto>> dreamDetail(@Body CreateDreamBody body);

    /**
     * 梦想终止
     */
    @POST("customer-center/app/apply/dream/dismiss")
    Observable<ApiDataResult<Object>> dreamDismiss(@Body CreateDreamBody body);

    /**
     * 梦想记录
     */
    @POST("customer-center/app/dream/log")
    Observable<ApiDataResult<DreamLogDto>> dreamLog(@Body CreateDreamBody body);
    /**
     * 梦想状态
     */
    @POST("customer-center/app/update/dream/status")
    Observable<ApiDataResult<Object>> dreamStatus(@Body ContractStatusBody body);

    /**
     * 动态列表
     */
    @POST("social-center/app/dynamic/list")
    Observable<ApiPageListResult<DynamicListDto>> dynamicList(@Body PageIndexBody body);

    /**
     * 动态详情
     */
    @POST("social-center/app/dynamic/detail")
    Observable<ApiDataResult<DynamicListDto>> dynamicDetail(@Body PageIndexBody body);

    /**
     * 发布动态
     */
    @POST("social-center/app/dynamic/submit/dynamic")
    Observable<ApiDataResult<Object>> submitDynamic(@Body SubmitDynamicBody body);

    /**
     * 动态点赞
     */
    @POST("social-center/app/dynamic/submit/dynamic/likes")
    Observable<ApiDataResult<Object>> dynamicLikes(@Body PageIndexBody body);

    /**
     * 动态公开
     */
    @POST("social-center/app/dynamic/update/dynamic/public/status")
    Observable<ApiDataResult<Object>> publicStatus(@Body SubmitDynamicBody body);

    /**
     * 动态删除
     */
    @POST("social-center/app/dynamic/delete/dynamic")
    Observable<ApiDataResult<Object>> deleteDynamic(@Body SubmitDynamicBody body);
    /**
     * 举报
     */
    @POST("social-center/app/dynamic/complaint")
    Observable<ApiDataResult<Object>> complaint(@Body SubmitDynamicBody body);
    /**
     * 举报用户
     */
    @POST("social-center/app/dynamic/report/customer")
    Observable<ApiDataResult<Object>> reportCustomer(@Body ReportCustomerBody body);
    /**
     * 评论列表
     */
    @POST("social-center/app/dynamic/comment/list")
    Observable<ApiPageListResult<DynamicCommentListDto>> dynamicCommentList(@Body PageIndexBody body);
    /**
     * 提交动态评论
     */
    @POST("social-center/app/dynamic/submit/dynamic/comment")
    Observable<ApiDataResult<Object>> submitDynamicComment(@Body SubmitDynamicCommentBody body);

    /**
     * 动态评论点赞
     */
    @POST("social-center/app/dynamic/submit/dynamic/comment/likes")
    Observable<ApiDataResult<Object>> dynamicCommentLikes(@Body PageIndexBody body);

    /**
     * 动态评论点赞
     */
    @POST("social-center/app/dynamic/submit/dynamic/comment/likes")
    Observable<ApiDataResult<Object>> dynamicCommentLikes(@Body DeleteDynamicCommentBody body);

    /**
     * 动态评论删除
     */
    @POST("social-center/app/dynamic/delete/dynamic/comment")
    Observable<ApiDataResult<Object>> deleteDynamicComment(@Body DeleteDynamicCommentBody body);

    /**
     * 动态评论举报
     */
    @POST("social-center/app/dynamic/comment/complaint")
    Observable<ApiDataResult<Object>> complaintDynamicComment(@Body DeleteDynamicCommentBody body);

    /**
     * 积分vip列表
     */
    @POST("product-center/app/candy/product/list")
    Observable<ApiPageListResult<ProductListDto>> productList(@Body Object body);

    /**
     * vip数据
     */
    @POST("product-center/app/candy/product/list")
    Observable<ApiDataResult<VipDataDto>> vip(@Body Object body);

    /**
     * 雨伞订单详情
     */
    @POST("srywtb_app/app/umbrella/getUmbrellaOrderDetail")
    Observable<ApiDataResult<Object>> getUmbrellaOrderDetail(@Body UmbrellBody body);

    /**
     * 微信雨伞支付
     */
    @POST("https://api.umbrella.example:9096/app/umbrella/wxPayUmbrella")
    Observable<ApiDataResult<WxPayDto>> wxPayUmbrella(@Body UmbrellBody body);

    /**
     * 申请退回雨伞
     */
    @POST("https://api.umbrella.example:9096/app/umbrella/applyReturnUmbrella")
    Observable<ApiDataResult<Object>> applyReturnUmbrella(@Body UmbrellBody body);

    /**
     * 我的雨伞订单
     */
    @POST("https://api.umbrella.example:9096/app/umbrella/getMyUmbrellaOrderList")
    Observable<ApiDataResult<UmbrellaOrderList>> getMyUmbrellaOrderList(@Body UmbrellBody body);

    /**
     * creator 创建视频资源
     */
    @Multipart
    @POST("social-center/app/video/upload/video")
    Observable<ApiDataResult<FileDto>> uploadVideo(@Part("description") RequestBody description,
                                                   @Part MultipartBody.Part file);

    /**
     * creator 创建音频资源
     */
    @Multipart
    @POST("srywtb_social/social/app/video/upload/audio")
    Observable<ApiDataResult<FileDto>> uploadAudio(@Part("description") RequestBody description,
                                                   @Part MultipartBody.Part file);

    /**
     * creator 创建图片资源
     */
    @Multipart
    @POST("social-center/app/video/upload/image")
    Observable<ApiDataResult<FileDto>>  uploadImage(@Part("description") RequestBody description,
                                                    @Part MultipartBody.Part file);

    /**
     * creator 提交动态
     */
    @POST("srywtb_social/social/app/dynamic/submit/dynamic")
    Observable<ApiDataResult<Object>> dynamic(@Body DynamicBody body);

    /**
     * creator 上传动态图片
     */
    @Multipart
    @POST("srywtb_social/social/app/dynamic/upload/dynamic/image")
    Observable<ApiDataResult<FileDto>> dynamicImageUpload(@Part("description") RequestBody description,
                                                   @Part MultipartBody.Part file);

    /**
     * 个人动态列表
     */
    @POST("srywtb_social/social/app/dynamic/individual/dynamic/list")
    Observable<ApiPageListResult<DynamicListDto>> individualDynamicList(@Body PageIndexBody body);

    /**
     * 用户动态列表
     */
    @POST("social-center/app/dynamic/customer/dynamic/list")
    Observable<ApiPageListResult<DynamicListDto>> customerDynamicList(@Body PageIndexBody body);

    /**
     * 删除动态信息
     */
    @POST("srywtb_social/social/app/dynamic/delete/dynamic")
    Observable<ApiDataResult<Object>> deleteDynamic(@Body SubmitCommentBody body);

    /**
     * 删除动态评论信息
     */
    @POST("srywtb_social/social//app/dynamic/delete/dynamic/comment")
    Observable<ApiDataResult<Object>> deleteDynamicComment(@Body SubmitCommentBody body);

    /**
     * 动态点赞列表
     */
    @POST("social-center/app/dynamic/likes/list")
    Observable<ApiPageListResult<LikesListDto>> likesList(@Body PageIndexBody body);

    /**
     * 动态评论列表
     */
    @POST("srywtb_social/social/app/dynamic/dynamic/comment/list")
    Observable<ApiPageListResult<DynamicCommentListDto>> dynamicCommentList(@Body SubmitCommentBody body);

    /**
     * 提交动态评论
     */
    @POST("srywtb_social/social/app/dynamic/submit/dynamic/comment")
    Observable<ApiDataResult<Object>> submitComment(@Body SubmitCommentBody body);


    /**
     * Holds no state of its own: every call to create returns a new proxy backed by a new
     * OkHttpClient with its own connection pool and dispatcher, so sharing connections between
     * requests needs the returned service to be kept and reused rather than created per request.
     */
    static class Factory {
        /**
         * Assembles the converter, then the client, then the Retrofit instance, and finally asks
         * Retrofit for the proxy. The base address is read from Server.I once, here, so a service
         * created before that address changes keeps sending its relative paths to the address it
         * was built with.
         */
        public static IHttpService create() {
            // Lenient mode lets the reader accept JSON that strict parsing rejects, such as
            // unquoted names or single-quoted strings, so such a reply still decodes instead of
            // failing the Observable with a conversion error.
            final Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            // Besides Retrofit's built-in converters, which handle the RequestBody parts of the
            // multipart uploads, this is the only converter registered, so every @Body object and
            // every response type, including WeToken, is encoded or decoded through it and the
            // lenient Gson above.
            final EmptyGsonConverterFactory converterFactory = new EmptyGsonConverterFactory(GsonConverterFactory.create(gson));

            // Only the level is changed on this interceptor, so it writes through the logger
            // HttpLoggingInterceptor uses by default.
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Kept in a local only to be added last in the chain below; as the innermost
            // application interceptor it is the first to see a network failure or response coming
            // back, before the outer interceptors do.
            final NetworkErrorInterceptor networkErrorInterceptor = new NetworkErrorInterceptor();
            // Request and response bodies carry passwords and tokens, so they are not logged
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Interceptors added with addInterceptor are application interceptors: a request
            // passes through them in the order they are added and the response comes back through
            // them in reverse, so reordering the lines below changes which interceptor sees which
            // version of a request or response.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Outermost interceptor, given the same Server.I instance that supplies the base
            // address. Because it runs first, any header it puts on the request is already present
            // for every interceptor after it, and it sees the final response, or any exception,
            // last.
            builder.addInterceptor(new AccountAuthHeaderInterceptor(Server.I));
            // Second in the chain, so it sees each request after the auth header interceptor has
            // handled it, and each response only after logging, the API error interceptor and the
            // network error interceptor have handled it on the way back.
            builder.addInterceptor(new TokenExpiredInterceptor());
            // In the middle of the chain it logs the request as left by the two interceptors above
            // it; BASIC prints only the request line and the response status, size and timing, so
            // headers those interceptors add are left out of the log as well, and the response it
            // logs is the one returned by the two interceptors below.
            builder.addInterceptor(loggingInterceptor);
            // Placed inside the logging interceptor, so it handles a response before logging sees
            // it; any exception it throws travels out through logging and the two outer
            // interceptors and, through the RxJava adapter, reaches the subscriber's onError.
            builder.addInterceptor(new ApiErrorInterceptor());
            // Innermost application interceptor: it is the last to touch the request before
            // OkHttp's own retry, bridge, cache and connect stages, and the first to see a
            // response or an I/O failure coming back from them.
            builder.addInterceptor(networkErrorInterceptor);

            // Ten seconds (10000 ms) to establish the socket connection to a host; when that limit
            // passes the call fails and the error reaches the subscriber rather than hanging.
            builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
            // The read limit applies to each wait for incoming bytes, not to the whole response: a
            // reply that stalls for more than ten seconds fails, while a large body that keeps
            // arriving in chunks finishes however long it takes overall. An endpoint whose server
            // needs more than ten seconds before sending anything fails with a timeout.
            builder.readTimeout(10000, TimeUnit.MILLISECONDS);
            // The same limit for each write, which matters for the multipart uploads: an upload
            // fails only when the socket accepts no data for ten seconds, not when the whole
            // transfer takes longer than that.
            builder.writeTimeout(10000, TimeUnit.MILLISECONDS);

            // Retrofit combines the base URL, the wrapped Gson converter, the RxJava 1 adapter
            // that lets methods return rx.Observable, and the client built from the builder above.
            // Retrofit rejects a base URL whose path does not end with a slash and appends
            // relative paths such as customer-center/app/login to it, while annotations holding
            // full URLs keep their own host. The adapter from create() runs each call
            // synchronously on the subscribing thread, so the caller picks the thread with
            // subscribeOn.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitHttpUtil.safeUrl(Server.I.getApiAddress()))
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(builder.build())
                    .build();
            // Returns a dynamic proxy; Retrofit reads each method's annotations the first time
            // that method is called, so a problem in one declaration surfaces as an exception on
            // that call rather than here.
            return retrofit.create(IHttpService.class);
        }

        /**
         * Returns a partly configured builder instead of a client, leaving the caller to add its
         * own settings and build it. Unlike create it adds no auth header, token expiry or API
         * error interceptor and no converter or base URL, and only the connect timeout is set, so
         * read and write timeouts stay at OkHttp's defaults.
         */
        public static OkHttpClient.Builder createHttpClient() {
            // New instance per call, so nothing is shared with a client made by create or by an
            // earlier call to this method.
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Same network error handling as create; added second below, it stays inside logging
            // here too.
            final NetworkErrorInterceptor networkErrorInterceptor = new NetworkErrorInterceptor();
            // Same level as create, so this client also logs only request lines and response
            // status, size and timing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // A fresh builder each time, so two builders returned from separate calls do not share
            // interceptors or settings.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Added first, so it logs each request before any interceptor the caller appends later
            // has changed it, and each response after those interceptors have handled it.
            builder.addInterceptor(loggingInterceptor);
            // Added second; interceptors the caller adds to the returned builder come after it and
            // so run inside it, closer to the network.
            builder.addInterceptor(networkErrorInterceptor);
            // Ten-second connect limit matching create; a caller that needs the same read and
            // write limits as create has to set them on the returned builder.
            builder.connectTimeout(10000, TimeUnit.MILLISECONDS);

            // OkHttpClient.Builder is mutable, so everything the caller adds before build() ends
            // up in its client; building it more than once gives separate clients with the
            // configuration each had at build time.
            return builder;
        }
    }
}
