/*
 * Plain holder for another member's code, nick, header and sex. All four are Strings that stay
 * null until their setters run. sex is kept as text, so no numeric or enum check is applied.
 */
package com.elneza.lovers.network.entity;

public class BindInfo {
    private String memberCode;
    private String nick;
    private String header;
    private String sex;

    public String getHeader() {
        return header;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getNick() {
        return nick;
    }

    public String getSex() {
        return sex;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
