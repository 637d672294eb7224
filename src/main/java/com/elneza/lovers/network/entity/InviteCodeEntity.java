/*
 * Has the same two-level result as InviteBindEntity, plus a code string that stays null until set.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

public class InviteCodeEntity extends BaseEntity {
    /**
     * Nothing here ties code to busCode, so a failed response may still carry a code or lack one.
     * Gate reads of code on check().
     */
    private  String code;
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

    public String getCode() {
        return code;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
