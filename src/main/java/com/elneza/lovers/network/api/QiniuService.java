/*
 * Declares one Retrofit call that fetches a Qiniu cloud storage token.
 */
package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.TokenQiniu;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 获取七牛云存储Token
 */

public interface QiniuService {

    /**
     * This call has no body parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("token/qiniu")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<TokenQiniu> getQiniuToken();
}
