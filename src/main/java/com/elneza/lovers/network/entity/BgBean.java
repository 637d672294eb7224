/*
 * Plain holder for a background entry's code, image and name, all null until set. MemBgInfo has
 * the same three fields but starts them as non-null strings.
 */
package com.elneza.lovers.network.entity;

public class BgBean {
    private String bgCode;
    private String bgImg;
    private String bgName;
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
