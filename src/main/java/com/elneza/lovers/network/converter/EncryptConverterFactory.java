/*
 * Supplies Retrofit with Gson-backed converters. Every response goes through
 * EncryptResponseBodyConverter, and every converted request value goes through
 * EncryptRequestBodyConverter. createDefault builds a Gson with GsonStringConverter registered for
 * String and hands it to create, which wraps it in the factory. That single Gson instance then
 * supplies a TypeAdapter for each requested type.
 */
package com.elneza.lovers.network.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory converter} which uses Gson for JSON and encrypted request/response bodies.
 */
public class EncryptConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a {@link Gson} with {@link GsonStringConverter} registered for strings.
     */
    public static EncryptConverterFactory createDefault() {
        GsonBuilder gsonBuilder=new GsonBuilder();
        // Registered for String.class, so String values pass through GsonStringConverter in both
        // directions.
        gsonBuilder.registerTypeAdapter(String.class,new GsonStringConverter());//将null类型转换为String类型
        return create(gsonBuilder.create());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static EncryptConverterFactory create(Gson gson) {
        return new EncryptConverterFactory(gson);
    }

    private final Gson gson;

    private EncryptConverterFactory(Gson gson) {
        // Fails at construction rather than on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Returns a converter for every type and ignores annotations, so Retrofit never consults
        // converter factories added after this one.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptRequestBodyConverter<>(gson, adapter);
    }
}
