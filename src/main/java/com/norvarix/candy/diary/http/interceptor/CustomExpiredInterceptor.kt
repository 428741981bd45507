/*
 * Decides from the JSON body's Code field whether a response counts as expired and, if so, swaps
 * it for an error response carrying the body's msg text.
 */
package com.norvarix.candy.diary.http.interceptor

import com.norvarix.candy.diary.http.utils.JSONUtils
import com.xuexiang.xhttp2.interceptor.BaseExpiredInterceptor
import com.xuexiang.xhttp2.model.ExpiredInfo
import com.xuexiang.xhttp2.utils.HttpUtils
import okhttp3.Interceptor
import org.json.JSONObject

/**
 * 描述：自定义的过期策略拦截器
 *
 */
class CustomExpiredInterceptor : BaseExpiredInterceptor() {
    override fun isResponseExpired(oldResponse: okhttp3.Response?, bodyString: String?): ExpiredInfo {
        // Throws on a null body; 200 is passed to JSONUtils.getInt as the default when Code is
        // absent.
        val code = JSONUtils.getInt(bodyString!!, "Code", 200)
        val expiredInfo = ExpiredInfo(code)
        expiredInfo.bodyString = bodyString
        expiredInfo.expiredType = code
        expiredInfo.isExpired = code != 200
        return expiredInfo
    }

    override fun responseExpired(oldResponse: okhttp3.Response?, chain: Interceptor.Chain?, expiredInfo: ExpiredInfo?): okhttp3.Response {
        // Reads the body saved in isResponseExpired; optString gives an empty msg when the key is
        // missing.
        val msg = JSONObject(expiredInfo?.bodyString).optString("msg")
        return HttpUtils.getErrorResponse(oldResponse, expiredInfo?.code!!, msg)
    }

}
