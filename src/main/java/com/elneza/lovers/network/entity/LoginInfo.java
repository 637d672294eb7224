/*
 * Plain holder for login result fields. It has no check method of its own.
 */
package com.elneza.lovers.network.entity;

/**
 * 登陆返回信息
 */
public class LoginInfo {
    private String header;
    private String memberID;
    /**
     * birthType is a primitive int that reads 0 when unset, while birthday is a nullable Long.
     */
    private int birthType;
    private String nick;
    private String phoneNum;
    private String sex;
    private String userId;
    private Long birthday;
    /**
     * Boxed Boolean, so getBind() and getFirstLogin() return null when never set. Using that
     * result in an if, or assigning it to a boolean, throws NullPointerException, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean isBind;  //describe whether bind or not
    private Boolean firstLogin; //describe whether first login  or not

    /**
     * The accessor pair is named getBind/setBind while the field is isBind, so JavaBeans-style
     * tools see a property called bind.
     */
    public Boolean getBind() {
        return isBind;
    }

    public int getBirthType() {
        return birthType;
    }

    public Long getBirthday() {
        return birthday;
    }

    public Boolean getFirstLogin() {
        return firstLogin;
    }

    public String getHeader() {
        return header;
    }

    public String getMemberID() {
        return memberID;
    }

    public String getNick() {
        return nick;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setBind(Boolean bind) {
        isBind = bind;
    }

    public void setBirthType(int birthType) {
        this.birthType = birthType;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setFirstLogin(Boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
