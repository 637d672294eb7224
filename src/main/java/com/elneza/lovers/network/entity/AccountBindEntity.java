/*
 * Holds three boolean flags (phone, qq, wx) and a busCode/busMsg result pair. check() returns true
 * only when busCode is "0"; otherwise it passes busMsg to ToastUtil.showToast and returns false.
 * setSelf() updates this object in place from another instance.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

public class AccountBindEntity {
    private boolean phone = false;
    private boolean qq = false;
    private boolean wx = false;
    private String busCode = "";
    private String busMsg = "";

    public boolean check(){
        // Putting the literal first means a null busCode returns false instead of throwing.
        if("0".equals(busCode)){
            return true;
        }else {
            // Appending "" turns a null busMsg into the text "null" rather than passing null on.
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

    public boolean isPhone() {
        return phone;
    }

    public boolean isQq() {
        return qq;
    }

    public boolean isWx() {
        return wx;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    /**
     * Copies the three flags and busCode but leaves busMsg as it was. After the call, check()
     * tests the other object's code while any toast shows this object's old message. other must
     * not be null.
     */
    public void setSelf(AccountBindEntity other){
        this.phone = other.phone;
        this.qq = other.qq;
        this.wx = other.wx;
        this.busCode = other.getBusCode();
    }

    public void setWx(boolean wx) {
        this.wx = wx;
    }
}
