/*
 * Declares the Retrofit endpoints for adding or editing, removing, listing and fetching details of
 * anniversary records. Each method POSTs a caller-built JSON RequestBody to a path relative to the
 * Retrofit base URL and returns an Observable of the parsed reply.
 */
package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.AnniversaryItemEntity;
import com.elneza.lovers.network.entity.AnniversaryListEntity;
import com.elneza.lovers.network.entity.BaseDataEntity;
import com.elneza.lovers.network.entity.DetailAnniversaryEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation. Nothing is sent until the returned Observable is
 * subscribed, and each subscription makes a new request.
 */
public interface AnniversaryService {

    /**
     * 添加/编辑纪念日
     */
    @POST("anniversary/edit")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<AnniversaryItemEntity> editAnniversary(@Body RequestBody body);

    /**
     * 删除纪念日
     */
    @POST("anniversary/remove")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<BaseDataEntity> removeAnniversary(@Body RequestBody body);

    /**
     * 纪念日列表
     */
    @POST("anniversary/list")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<AnniversaryListEntity> getAnniversaryList(@Body RequestBody body);

    /**
     * 纪念日详情
     */
    @POST("anniversary/detail")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<DetailAnniversaryEntity> getAnniversaryDetail(@Body RequestBody body);
}
