package com.elneza.lovers.network.entity;

/**
 * 手机验证码的响应: only busCode and busMsg, checked with check().
 */
public class VerifyCode extends BaseDataEntity {
}
