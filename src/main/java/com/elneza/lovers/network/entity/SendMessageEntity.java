/*
 * Reply to sending a message, with the business code and message, the time the message was added,
 * its id, and two indexes. index marks where reading of unread messages starts, and lastIndex
 * marks where the next query should resume. check() turns the business code into pass or fail.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

/**
 * 发送留言接口返回信息.
 */
public class SendMessageEntity extends BaseEntity {

    private String busCode;// 业务码

    private String busMsg;// 业务消息

    private String addTime;// 添加时间

    /**
     * index is the first record when unread messages are first viewed, while lastIndex is the last
     * message returned this time, and the next query continues after it.
     */
    private int    index;// 第一次查看未读消息的开始记录

    private int    lastIndex;// 本次最后一条消息，下次从这里后面接着查询

    private String messId;// 留言id

    /**
     * Returns true only on busCode "0". Otherwise it toasts busMsg, shown as "null" when absent,
     * and returns false.
     */
    public boolean check() {
        if ("0".equals(busCode)) {
            return true;
        } else {
            ToastUtil.showToast("" + busMsg);
            return false;
        }
    }

    public String getAddTime() {
        return addTime;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public int getIndex() {
        return index;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public String getMessId() {
        return messId;
    }

    /**
     * retCode and retMsg are not declared in this class, so these accessors read fields inherited
     * from BaseEntity.
     */
    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
