/*
 * A RequestBody that sends a fixed string as UTF-8 JSON. The static create method is a shortcut
 * for the constructor.
 */
package com.elneza.lovers.network.converter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class HeaderRequestBody extends RequestBody {
    private static final MediaType mediaType=MediaType.parse("application/json; charset=utf-8");
    private static final Charset charset=Util.UTF_8;
    private String content;
    public HeaderRequestBody(String content){
        this.content=content;
    }
    public String getContent() {
        return content;
    }

    @Nullable
    @Override public MediaType contentType() {
        return mediaType;
    }

    /**
     * Null content is rejected only here, when OkHttp writes the body, not when the body is built.
     */
    @Override public void writeTo(@NonNull BufferedSink sink) throws IOException {
        if (content == null) throw new NullPointerException("content == null");
        // Encodes on each write, so a retried request resends the same bytes. A non-ASCII
        // character such as é takes two bytes.
        byte[] destContent = content.getBytes(charset);
        Util.checkOffsetAndCount(destContent.length, 0, destContent.length);
        sink.write(destContent, 0, destContent.length);
    }
    public static RequestBody create(String content) {
        return new HeaderRequestBody(content);
    }
}
