/*
 * Carries a UserInfo plus its own busCode/busMsg next to BaseEntity's retCode/retMsg. It has no
 * check(), so only serverCheck() is provided and callers must compare busCode themselves.
 */
package com.elneza.lovers.network.entity;

public class MemberInfo  extends BaseEntity {
    private UserInfo member;
    private String busCode;
    private String busMsg;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public UserInfo getMember() {
        return member;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setMember(UserInfo member) {
        this.member = member;
    }
}
