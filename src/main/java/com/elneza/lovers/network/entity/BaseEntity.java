/*
 * Serializable base with public retCode/retMsg fields. serverCheck() is true only when retCode is
 * "0"; otherwise it passes retMsg to ToastUtil.showToast.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

import java.io.Serializable;

public class BaseEntity implements Serializable{
    public String retCode;
    public String retMsg;

    /**
     * @return  合法数据为true
     */
    public boolean serverCheck(){
        boolean isLegal;

        if("0".equals(retCode)){
            isLegal = true;
        }else {
            ToastUtil.showToast(retMsg + "");
            isLegal = false;
        }

        return isLegal;
    }
}
