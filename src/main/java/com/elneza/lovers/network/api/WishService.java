package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.ResponseEntity;
import com.elneza.lovers.network.entity.WishDetailEntity;
import com.elneza.lovers.network.entity.WishListEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 愿望相关接口
 */
public interface WishService {


    /**
     * 获取愿望列表
     *
     * @param body 请求参数
     */
    @POST("wish/list")
    Observable<WishListEntity> getWishList(@Body RequestBody body);

    /**
     * 获取愿望详情
     *
     * @param body 请求参数
     */
    @POST("wish/detail")
    Observable<WishDetailEntity> getWishDetail(@Body RequestBody body);

    /**
     * 编辑发布愿望
     *
     * @param body 请求参数
     */
    @POST("wish/edit")
    Observable<ResponseEntity> editWish(@Body RequestBody body);


    /**
     * 完成愿望
     *
     * @param body 请求参数
     */
    @POST("wish/complete")
    Observable<ResponseEntity> completeWish(@Body RequestBody body);


    /**
     * 删除愿望
     *
     * @param body 请求参数
     */
    @POST("wish/remove")
    Observable<ResponseEntity> removeWish(@Body RequestBody body);

}
