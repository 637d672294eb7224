/*
 * Serializable profile of a user with avatar, nickname, phone number and sex, all held as strings.
 */
package com.elneza.lovers.network.entity;

import java.io.Serializable;

/**
 * 个人信息.
 */
public class UserInfo implements Serializable {

    private String header;//头像

    private String nick    ;//昵称

    private String phoneNum;//手机号码

    /**
     * sex is a String, and no fixed set of values is enforced here. Every field is null until it
     * is set.
     */
    private String sex     ;//性别

    public String getHeader() {
        return header;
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

    public void setHeader(String header) {
        this.header = header;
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
}
