/*
 * Adds a busCode/busMsg pair to BaseEntity with a check() that is true only for busCode "0";
 * otherwise busMsg goes to ToastUtil.showToast. serverCheck() on the inherited retCode is a
 * separate test.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

public class InviteBindEntity extends BaseEntity {
    private String busCode;
    private String busMsg;

    public boolean check(){
        if("0".equals(busCode)){
            return true;
        }else {
            ToastUtil.showToast(busMsg + "");
            return false;
        }
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }
}
