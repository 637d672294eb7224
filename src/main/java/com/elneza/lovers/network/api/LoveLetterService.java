package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.LoveLetterBgEntity;
import com.elneza.lovers.network.entity.LoveLetterDetailEntity;
import com.elneza.lovers.network.entity.LoveLetterListEntity;
import com.elneza.lovers.network.entity.MindEntity;
import com.elneza.lovers.network.entity.ResponseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 情书相关接口
 */
public interface LoveLetterService {

    /**
     * 获取情书列表
     *
     * @param body 请求参数
     */
    @POST("letter/list")
    Observable<LoveLetterListEntity> getLoveLetterList(@Body RequestBody body);


    /**
     * 情书背景列表
     *
     * @param body 请求参数
     */
    @POST("letter/bg/list")
    Observable<LoveLetterBgEntity> getLoveLetterBackgroundList(@Body RequestBody body);


    /**
     * 情书详情
     *
     * @param body 请求参数
     */
    @POST("letter/detail")
    Observable<LoveLetterDetailEntity> getLoveLetterDetail(@Body RequestBody body);

    /**
     * 编辑发布情书
     *
     * @param body 请求参数
     */
    @POST("letter/edit")
    Observable<ResponseEntity> editLoveLetter(@Body RequestBody body);


    /**
     * 获取心情列表
     *
     * @param body 请求参数
     */
    @POST("mind/list")
    Observable<MindEntity> getMindList(@Body RequestBody body);


}
