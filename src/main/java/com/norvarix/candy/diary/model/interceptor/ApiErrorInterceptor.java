/*
 * Inspects each HTTP response on its way back. The body is read as text from a copy of the
 * buffered bytes, and when that text contains "Code" it is parsed with Gson. Either of two
 * specific code values triggers InitNetWorkConfig.loginAgain(). The response passes through
 * unmodified, and parsing failures are swallowed.
 */
package com.norvarix.candy.diary.model.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.norvarix.candy.diary.model.InitNetWorkConfig;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ApiErrorInterceptor implements Interceptor {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String responseString = getResponseBodyString(response);
        if (responseString != null){
            try {
                // The contains check is case-sensitive. A body without a code field leaves code at
                // its default of 0, which matches neither value.
                if (!TextUtils.isEmpty(responseString) && responseString.contains("Code")) {
                    ResultBean resultBean = new Gson().fromJson(responseString, ResultBean.class);
                    if (resultBean != null){
                        if (resultBean.code == 902014 || resultBean.code == 907005) {
                            //过期
                            InitNetWorkConfig.loginAgain();
                        }
                    }
                }
            } catch (Exception e) {
                return response;
            }
        }
        return response;
    }

    class ResultBean {
        public String msg;
        @SerializedName(value = "Code", alternate = {"code"})
        public int code;
    }

    public String getResponseBodyString(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffers the whole body. Reading from a clone leaves the original bytes unread, so the
        // caller still receives the full body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset declared in Content-Type, falling back to UTF-8 when none is given.
            charset = contentType.charset(UTF8);
        }
        return buffer.clone().readString(charset);
    }
}
