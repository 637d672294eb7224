/*
 * Holds a background's code, name and image as Strings that start non-null. Callers can call
 * String methods on them without a null check unless a setter has stored null.
 */
package com.elneza.lovers.network.entity;

public class MemBgInfo {
    private String bgCode = "";
    private String bgName = "";
    private String bgImg = "";

    public String getBgCode() {
        return bgCode;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getBgName() {
        return bgName;
    }

    public void setBgCode(String bgCode) {
        this.bgCode = bgCode;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setBgName(String bgName) {
        this.bgName = bgName;
    }
}
