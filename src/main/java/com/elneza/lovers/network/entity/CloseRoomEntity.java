/*
 * Adds a busCode/busMsg pair and its own check() to BaseEntity's retCode/retMsg, so a caller can
 * test both levels of the response.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

/**
 * 关闭房间的返回实体类
 */
public class CloseRoomEntity extends BaseEntity {
    private String busCode;
    private String busMsg;

    public boolean check(){
        if("0".equals(busCode)){
            return true;
        }else {
            // Prefixing "" gives the same text as appending it, so a null busMsg still shows as
            // "null".
            ToastUtil.showToast("" + busMsg);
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
