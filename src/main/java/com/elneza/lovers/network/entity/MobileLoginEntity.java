/*
 * Response to a mobile-number login with the business code and message plus bind and login
 * details, and check() reports whether the business code signals success.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

/**
 * 手机号码登陆响应.
 */
public class MobileLoginEntity extends BaseEntity {
    private String busCode;

    private String busMsg;

    private BindInfo bind;

    private LoginInfo login;

    /**
     * Returns true only when busCode is exactly "0". Any other value, null included, shows busMsg
     * as a toast and returns false. A null busMsg appears as the text "null" because of the string
     * concatenation.
     */
    public boolean check() {
        if ("0".equals(busCode)) {
            return true;
        } else {
            ToastUtil.showToast("" + busMsg);
            return false;
        }
    }

    public BindInfo getBindInfo() {
        return bind;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public LoginInfo getLogin() {
        return login;
    }

    public void setBindInfo(BindInfo bind) {
        this.bind = bind;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setLogin(LoginInfo login) {
        this.login = login;
    }
}
