/*
 * Supplies Retrofit with converters built around one Gson instance. Response bodies go to
 * Retrofit's stock Gson factory. Request bodies get a GsonValidRequestBodyConverter that wraps the
 * Gson adapter for the parameter's declared type.
 */
package com.dalbezo.arch.net.converter.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson转换工厂: request bodies are validated before conversion ({@link GsonValidRequestBodyConverter}), responses are
 * read by Gson.
 */
public final class GsonValidConverterFactory extends Converter.Factory {
    /**
     * Used in both directions, so requests and responses share the same Gson settings.
     */
    private final Gson gson;
    private final GsonConverterFactory responseFactory;

    private GsonValidConverterFactory(Gson gson) {
        this.gson = gson;
        this.responseFactory = GsonConverterFactory.create(gson);
    }

    public static GsonValidConverterFactory create(Gson gson) {
        return new GsonValidConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return responseFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Never returns null, so Retrofit stops at this factory for every request body type and
        // asks no later factory.
        return new GsonValidRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
