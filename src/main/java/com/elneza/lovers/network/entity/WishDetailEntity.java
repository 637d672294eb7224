/*
 * Wish detail response that declares its own business and return code pairs rather than extending
 * a base class, and carries one WishDetailBean.
 */
package com.elneza.lovers.network.entity;

public class WishDetailEntity  {

    private String busCode;
    private String busMsg;
    private String retCode;
    private String retMsg;

    /**
     * The wish is null until it is set, and each field in this class is reached only through its
     * accessor pair.
     */
    private WishDetailBean wish;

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

    public WishDetailBean getWish() {
        return wish;
    }

    public void setWish(WishDetailBean wish) {
        this.wish = wish;
    }


}
