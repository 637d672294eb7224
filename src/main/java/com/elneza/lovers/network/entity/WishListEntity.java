/*
 * Wish list response holding a list of WishDetailBean with its own code and message fields, and it
 * extends no base class.
 */
package com.elneza.lovers.network.entity;

import java.util.List;

public class WishListEntity {

    /**
     * retCode and retMsg are public, so they can be read directly as well as through the getters.
     * busCode and busMsg are private.
     */
    public String retCode;
    public String retMsg;

    private String busCode;
    private String busMsg;

    /**
     * The list is null until it is set.
     */
    private List<WishDetailBean> wishes;


    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public List<WishDetailBean> getWishes() {
        return wishes;
    }

    public void setWishes(List<WishDetailBean> wishes) {
        this.wishes = wishes;
    }

}
