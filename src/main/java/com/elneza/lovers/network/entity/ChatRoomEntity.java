/*
 * Response for a room: roomId and lastIndex plus two result pairs. serverCheck(), inherited from
 * BaseEntity, tests retCode; check() here tests busCode. Each shows its own message through
 * ToastUtil.showToast on failure, so calling both on a response where both fail shows two
 * messages.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

/**
 * @Description 房间信息
 */
public class ChatRoomEntity  extends BaseEntity{
    private String busCode;
    private String busMsg;

    private String roomId;
    /**
     * int, so an unset lastIndex reads as 0.
     */
    private int lastIndex;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    /**
     * Accessors for the public retCode/retMsg fields inherited from BaseEntity. They read and
     * write the same fields that serverCheck() tests.
     */
    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean check(){
        // A null busCode returns false here instead of throwing.
        if("0".equals(busCode)){
            return true;
        }else {
            ToastUtil.showToast(busMsg + "");
            return false;
        }
    }


    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
