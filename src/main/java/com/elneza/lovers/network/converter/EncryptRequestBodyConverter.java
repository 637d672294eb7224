/*
 * Turns a Retrofit request value into an encrypted request body. Gson's adapter writes the value
 * into a string through a JsonWriter set up by the same Gson instance. The JSON text then goes
 * through JSONUtils.encryptContent and HeaderRequestBody.create.
 */
package com.elneza.lovers.network.converter;

import com.elneza.lovers.utils.JSONUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes the value as JSON and sends it in the same encrypted envelope as
 * JSONUtils.createRequestBody: {"data": AES text of the JSON}.
 */
final class EncryptRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    EncryptRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        StringWriter stringWriter = new StringWriter();
        // newJsonWriter applies this Gson's settings, such as null handling and HTML escaping, to
        // the written JSON.
        JsonWriter jsonWriter = gson.newJsonWriter(stringWriter);
        adapter.write(jsonWriter, value);
        // close flushes the writer and throws if the JSON document is incomplete, before the text
        // is read.
        jsonWriter.close();
        return HeaderRequestBody.create(JSONUtils.encryptContent(stringWriter.toString()));
    }
}
