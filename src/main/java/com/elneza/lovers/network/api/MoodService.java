/*
 * Declares two Retrofit POST endpoints for moods: one saves a mood and yields a base result, the
 * other returns the mood list.
 */
package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.BaseDataEntity;
import com.elneza.lovers.network.entity.MoodListEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each call sends the caller's RequestBody unchanged.
 */
public interface MoodService {

    /**
     * 添加心情
     */
    @POST("mood/edit")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<BaseDataEntity> editMood(@Body RequestBody body);

    /**
     * 心情列表
     */
    @POST("mood/list")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<MoodListEntity> getMoodList(@Body RequestBody body);
}
