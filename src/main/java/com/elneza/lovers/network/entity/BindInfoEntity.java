/*
 * Extends BaseEntity, so it carries two independent result pairs: the inherited retCode/retMsg
 * checked by serverCheck(), and its own busCode/busMsg. It defines no check(), so callers must
 * compare busCode themselves.
 */
package com.elneza.lovers.network.entity;

public class BindInfoEntity extends BaseEntity {
    private String busCode;
    private String busMsg;
    private String token;
    /**
     * Primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean bind;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public String getToken() {
        return token;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
