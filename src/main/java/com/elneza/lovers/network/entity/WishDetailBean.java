/*
 * Holds one wish with its publisher as a nested MemInfo. Only complete has a setter, so a screen
 * can mark a wish done or not done locally without reloading it.
 */
package com.elneza.lovers.network.entity;

import java.io.Serializable;

/**
 * One wish, as the list and the detail answers give it. All fields start as null.
 */
public class WishDetailBean implements Serializable {
    private String wid;//心愿ID
    private String title;//标题
    private String img;//图片地址, may be empty
    /**
     * DateUtils.formatDate(String) turns this text into a date and gives "" when it is null or not
     * a number.
     */
    private String createTime;//创建时间, a millisecond timestamp as text
    private String complete;//"1" done, "0" not yet
    private MemInfo mem;//发布者

    public String getWid() {
        return wid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getComplete() {
        return complete;
    }

    /**
     * Takes the same "1" or "0" values the server sends.
     */
    public void setComplete(String complete) {
        this.complete = complete;
    }

    public MemInfo getMem() {
        return mem;
    }
}
