/*
 * Holds a member's id, avatar, nickname and sex. It has no setters or constructor with arguments,
 * so code here only reads it. Being Serializable, it can travel in Intent extras along with
 * WishDetailBean.
 */
package com.elneza.lovers.network.entity;

import java.io.Serializable;

/**
 * A member as the home data and the bind answer give it. All fields start as null.
 */
public class MemInfo implements Serializable {
    private String uid;//用户ID
    private String header;//头像
    private String nick;//昵称
    private String sex;//性别, "F" or "M"

    public String getUid() {
        return uid;
    }

    public String getHeader() {
        return header;
    }

    public String getNick() {
        return nick;
    }

    public String getSex() {
        return sex;
    }
}
