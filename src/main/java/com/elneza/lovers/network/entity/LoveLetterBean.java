/*
 * Serializable holder for one letter's summary: creation time, codes and parties as strings, a
 * read flag, and nested UserInfo and MindBean objects. The mind field is declared at the bottom of
 * the class, which Java allows even though the accessors above use it.
 */
package com.elneza.lovers.network.entity;

import java.io.Serializable;

public class LoveLetterBean implements Serializable{
    /**
     * Primitive long, so a missing createTime reads as 0 rather than null.
     */
    private long createTime;
    private String letterCode;
    private String recipient;
    private String sender;
    private String title;
    /**
     * readType is an int with no named values here; it reads 0 when unset.
     */
    private int readType;
    private UserInfo mem;

    public long getCreateTime() {
        return createTime;
    }

    public String getLetterCode() {
        return letterCode;
    }

    public UserInfo getMem() {
        return mem;
    }

    public MindBean getMind() {
        return mind;
    }

    public int getReadType() {
        return readType;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getSender() {
        return sender;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLetterCode(String letterCode) {
        this.letterCode = letterCode;
    }

    public void setMem(UserInfo mem) {
        this.mem = mem;
    }

    public void setMind(MindBean mind) {
        this.mind = mind;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private MindBean mind;

}
