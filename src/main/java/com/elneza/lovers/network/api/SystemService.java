package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.BindInfoEntity;
import com.elneza.lovers.network.entity.SystemConfigEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 系统,绑定方面的功能接口
 */

public interface SystemService {

    /**
     * 系统配置信息
     */
    @POST("system/configuration")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<SystemConfigEntity> getSystemConfiguration(@Body RequestBody body);

    /**
     * 绑定信息
     */
    @POST("bind/info")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<BindInfoEntity> getBindInfo(@Body RequestBody body);
}
