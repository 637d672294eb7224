/*
 * Declares the Retrofit endpoints for accounts. These cover sign-in through a third-party account
 * or a mobile number with a phone verification code, binding a mobile number or third-party
 * account, and editing profile info. They also cover the invite-code, member and account binding
 * calls. Every method POSTs a caller-built RequestBody and emits the parsed reply once subscribed.
 * Some reply types are shared: invite/bind and remove/bind both yield InviteBindEntity, and
 * invite/code and refresh/code both yield InviteCodeEntity.
 */
package com.elneza.lovers.network.api;

import com.elneza.lovers.network.entity.AccountBindEntity;
import com.elneza.lovers.network.entity.BaseDataEntity;
import com.elneza.lovers.network.entity.InviteBindEntity;
import com.elneza.lovers.network.entity.InviteCodeEntity;
import com.elneza.lovers.network.entity.MemBindEntity;
import com.elneza.lovers.network.entity.MobileLoginEntity;
import com.elneza.lovers.network.entity.ModifyInfoEntity;
import com.elneza.lovers.network.entity.ThirdLogin;
import com.elneza.lovers.network.entity.VerifyCode;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserCenterService {

    /**
     * 第三方快速登录
     */
    @POST("third/login")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<ThirdLogin> loginByThird(@Body RequestBody body);

    /**
     * 手机验证码
     */
    @POST("verify/code")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<VerifyCode> verifyCode(@Body RequestBody body);

    /**
     * 手机号登录
     */
    @POST("mobile/login")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<MobileLoginEntity> loginByMobile(@Body RequestBody body);

    /**
     * 绑定手机操作
     */
    @POST("bind/mobile")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<BaseDataEntity> bindMobile(@Body RequestBody body);

    /**
     * 获取邀请码
     */
    @POST("invite/code")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<InviteCodeEntity> getInviteCode(@Body RequestBody body);

    /**
     * 输入邀请码
     */
    @POST("invite/bind")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<InviteBindEntity> bindInvite(@Body RequestBody body);

    /**
     * 修改信息
     */
    @POST("modify/info")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<ModifyInfoEntity> modifyInfo(@Body RequestBody body);

    /**
     * 绑定第三方账号
     */
    @POST("bind/third")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<BaseDataEntity> bindThirdAccount(@Body RequestBody body);

    /**
     * 获取绑定成员信息
     */
    @POST("mem/bind")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<MemBindEntity> bindMember(@Body RequestBody body);

    /**
     * 账号绑定
     */
    @POST("account/bind")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<AccountBindEntity> bindAccount(@Body RequestBody body);

    /**
     * 移除关联
     */
    @POST("remove/bind")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<InviteBindEntity> removeBind(@Body RequestBody body);

    /**
     * 刷新邀请码
     */
    @POST("refresh/code")
    @Headers({"{'Content-Type: application/json', 'Accept: application/json'}"})
    Observable<InviteCodeEntity> refreshInviteCode(@Body RequestBody body);

}
