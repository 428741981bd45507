/*
 * Declares the app's remote calls as one interface, each returning an RxJava Observable that does
 * nothing until the caller subscribes. Two request styles sit side by side. Most methods use
 * Retrofit's @POST with a JSON @Body and a path starting with /candy-service, and they emit an
 * ApiResult wrapper around the payload. cityList and getUserInfo instead use XHttp2's @NetMethod
 * with paths lacking that prefix, and they emit the bare payload type. customerInfo and dailyLogin
 * build a default body through a builder, using the id read from Server.I, so callers may omit the
 * argument; Kotlin evaluates that default again on every call that omits it. The CheckResult lint
 * warning, which flags Observables whose result is ignored, is suppressed for the whole interface.
 */
package com.norvarix.candy.diary.http.api

import android.annotation.SuppressLint

import com.norvarix.candy.diary.model.Server
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody
import com.norvarix.candy.diary.model.body.DiamondStatusBody
import com.norvarix.candy.diary.model.body.GivePointBody
import com.norvarix.candy.diary.model.body.SubmitDynamicBody
import com.norvarix.candy.diary.model.domain.AccessInfoDto
import com.norvarix.candy.diary.model.domain.CustomerInfoDto
import com.norvarix.candy.diary.model.domain.DailyLoginDto
import com.norvarix.candy.diary.model.domain.PageIndexBody
import com.norvarix.candy.diary.ui.dynamic.bean.DynamicListInfo
import com.norvarix.candy.diary.ui.home.bean.CityListDataBean
import com.norvarix.candy.diary.ui.home.bean.HomeListData
import com.xuexiang.xhttp2.annotation.NetMethod
import com.xuexiang.xhttp2.model.ApiResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * app接口服务
 */
@SuppressLint("CheckResult")
interface AppApiServices {
    /**
     * 获取全部城市列表
     * @return
     */
    @NetMethod(url = "/customer-center/app/all/city/list")
    fun cityList():Observable<CityListDataBean>

    /**
     * 提交约会请求
     * @return
     */
    @POST("/candy-service/customer-center/app/customer/apply/access")
    fun customerApplyAccess(@Body body: CustomerApplyAccessBody?):Observable<ApiResult<Any>>

    /**
     * 点赞
     * @return
     */
    @POST("/candy-service/social-center/app/dynamic/submit/dynamic/likes")
    fun dynamicLikes(@Body body: PageIndexBody?): Observable<ApiResult<Any>>

    /**
     * 官方广场动态
     * @return
     */
    @POST("/candy-service/social-center/app/dynamic/list")
    fun  dynamicList( @Body body: PageIndexBody?):Observable<ApiResult<DynamicListInfo>>

    /**
     * 关注的用户动态
     * @return
     */
    @POST("/candy-service/social-center/app/dynamic/dynamic/follow/list")
    fun dynamicAttentionList(@Body body: PageIndexBody?):Observable<ApiResult<DynamicListInfo>>
    /**
     * 给钻石
     * @return
     */
    @POST("/candy-service/customer-center/app/customer/give/diamond")
    fun giveDiamond( @Body body: GivePointBody?):Observable<ApiResult<Any>>
    /**
     * 获取定位列表
     * @return
     */
    @POST("/candy-service//customer-center/app/customer/list")
    fun getHomeList(@Body params: PageIndexBody?):Observable<ApiResult<HomeListData>>

    /**
     * Fetches a customer's info through XHttp2, where parameterNames binds the single argument to
     * a request parameter named customerId on the customer/info path. If the caller omits the
     * argument, the id comes from getUserId() in the utils package, read at call time. Passing an
     * explicit value, including null, bypasses that default and sends the given value. Unlike
     * customerInfo, which also returns customer info, this call emits CustomerInfoDto directly
     * rather than inside an ApiResult.
     */
    @NetMethod(parameterNames = ["customerId"], url = "/customer-center/app/customer/info")
    fun getUserInfo(customerId : String? = com.norvarix.candy.diary.utils.getUserId()):Observable<CustomerInfoDto>

    /**
     * 屏蔽（私密）
     * @return
     */
    @POST("/candy-service/social-center/app/dynamic/update/dynamic/public/status")
    fun publicStatus(@Body body: SubmitDynamicBody?):Observable<ApiResult<Any>>

    /**
     * 删除动态
     * @return
     */
    @POST("/candy-service/social-center/app/dynamic/delete/dynamic")
    fun deleteDynamic(@Body body: SubmitDynamicBody?):Observable<ApiResult<Any>>

    /**
     * 钻石状态修改
     * @return
     */
    @POST("/candy-service/customer-center/app/update/diamond/access/status")
    fun diamondStatus(@Body body: DiamondStatusBody?):Observable<ApiResult<Any>>

    /**
     * 自己接口获取
     * @return
     */
    @POST("/candy-service/customer-center/app/customer/info")
    fun customerInfo(@Body params: DiamondStatusBody? =DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody().withCustomerId(
        Server.I.id).build()):Observable<ApiResult<CustomerInfoDto>>

    /**
     * 单独接口获取 其他用户
     * @return
     */
    @POST("/candy-service/customer-center/app/customer/get/access/info")
    fun accessInfo(@Body body: CustomerApplyAccessBody?):Observable<ApiResult<AccessInfoDto>>


    /**
     * 用户登录
     * @return
     */
    @POST("/candy-service/customer-center/app/daily/login")
    fun dailyLogin(@Body params: GivePointBody? =GivePointBody.GivePointBodyBuilder.aGivePointBody().withCustomerId(
        Server.I.id).build()):Observable<ApiResult<DailyLoginDto>>

}
