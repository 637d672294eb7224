package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.BaseDataEntity;
import com.elneza.lovers.network.entity.HomeBgListEntity;
import com.elneza.lovers.network.entity.HomeDataEntity;
import com.elneza.lovers.network.entity.ReleaseInfoEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 首页接口
 */

public interface HomeService {

    /**
     * 获取首页数据
     */
    @POST("firstpage")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<HomeDataEntity> getHomeData(@Body RequestBody body);

    /**
     * 首页背景列表
     */
    @POST("home/bg/list")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<HomeBgListEntity> getHomeBackgroundList(@Body RequestBody body);

    /**
     * 修改首页背景
     */
    @POST("home/bg/edit")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<BaseDataEntity> updateHomeBackground(@Body RequestBody body);

    /**
     * 检查版本信息
     */
    @POST("release/info")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<ReleaseInfoEntity> getReleaseInfo(@Body RequestBody body);
}
