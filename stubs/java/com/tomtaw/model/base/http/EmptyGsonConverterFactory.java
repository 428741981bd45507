/*
 * Small replacement for the private com.tomtaw.model library: Gson conversion that turns an empty
 * response body into null instead of failing.
 */
package com.tomtaw.model.base.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmptyGsonConverterFactory extends Converter.Factory {
    private final GsonConverterFactory delegate;

    public EmptyGsonConverterFactory(GsonConverterFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> gson = delegate.responseBodyConverter(type, annotations, retrofit);
        return body -> body.source().exhausted() ? null : gson.convert(body);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
