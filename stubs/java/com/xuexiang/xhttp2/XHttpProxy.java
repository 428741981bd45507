/*
 * Small replacement for XHttp2: a service whose @NetMethod methods POST their named parameters as
 * one JSON object to sub URL + url, and emit the reply's data (code 0) on the Android main thread,
 * or fail with an ApiException carrying the server's code and message.
 */
package com.xuexiang.xhttp2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xhttp2.annotation.NetMethod;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public final class XHttpProxy {
    private static final Gson GSON = new Gson();

    interface PostService {
        @POST
        Observable<ResponseBody> post(@Url String url, @Body RequestBody body);
    }

    private XHttpProxy() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            NetMethod net = method.getAnnotation(NetMethod.class);
            JsonObject params = new JsonObject();
            String[] names = net.parameterNames();
            for (int i = 0; i < names.length; i++) {
                params.add(names[i], GSON.toJsonTree(args[i]));
            }
            Type dataType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Type resultType = TypeToken.getParameterized(ApiResult.class, dataType).getType();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            return XHttpSDK.retrofit().create(PostService.class).post(XHttpSDK.fullUrl(net.url()), body)
                    .flatMap(reply -> {
                        ApiResult<Object> result = GSON.fromJson(reply.string(), resultType);
                        if (result == null) {
                            return Observable.<Object>error(new ApiException("empty reply", -1));
                        }
                        if (result.getCode() != 0 || result.getData() == null) {
                            return Observable.<Object>error(new ApiException(result.getMsg(), result.getCode()));
                        }
                        return Observable.just(result.getData());
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        });
    }
}
