/*
 * Response carrying an upload token for Qiniu storage along with the business code and message.
 */
package com.elneza.lovers.network.entity;

/**
 * 七牛上传的Key响应.
 */
public class TokenQiniu extends BaseEntity {
    private String busCode;

    private String busMsg;

    /**
     * This class has no check(), so busCode is exposed only in raw form next to the token.
     */
    private String token;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public String getToken() {
        return token;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
