/*
 * Plain holder for one letter's full content: a BgBean, the body string datas, the letter code,
 * sender, recipient and uid. All fields are declared below their accessors and stay null until
 * set. bg in particular needs a null check before its getters are read.
 */
package com.elneza.lovers.network.entity;

public class LoveLetterDetailBean {
    private BgBean bg;

    public BgBean getBg() {
        return bg;
    }

    public String getDatas() {
        return datas;
    }

    public String getLetterCode() {
        return letterCode;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getSender() {
        return sender;
    }

    public String getUid() {
        return uid;
    }

    public void setBg(BgBean bg) {
        this.bg = bg;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setLetterCode(String letterCode) {
        this.letterCode = letterCode;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String datas;
    private String letterCode;
    private String recipient;
    private String sender;
    private String uid;
}
