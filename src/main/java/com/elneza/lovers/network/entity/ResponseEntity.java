/*
 * Base response with a business code and message and a return code and message, reached only
 * through getters and setters; MindEntity inherits them.
 */
package com.elneza.lovers.network.entity;

/**
 * 后台响应基类.
 */
@SuppressWarnings("unused")
public class ResponseEntity {

    private String busCode;

    private String busMsg;

    /**
     * retCode and retMsg form a pair separate from busCode and busMsg, and this class does not
     * check either code.
     */
    private String retCode;

    private String retMsg;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
