/*
 * Serializable base for responses that carry a busCode/busMsg pair. Subclasses add payload fields
 * and inherit both Serializable and check().
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

import java.io.Serializable;

public class BaseDataEntity implements Serializable{
    private String busCode  = "";
    private String busMsg = "";

    /**
     * 返回数据合法性
     */
    public boolean check(){
        // Only the exact string "0" passes. A null or any other code falls to the else branch, and
        // a null busMsg is shown as "null".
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
