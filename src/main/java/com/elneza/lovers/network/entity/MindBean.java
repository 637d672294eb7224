/*
 * Serializable holder for one mind item, with its background colour, image, code, name and price,
 * each read and written through a getter and setter pair so the object can go through Java
 * serialization.
 */
package com.elneza.lovers.network.entity;

import java.io.Serializable;

public class MindBean implements Serializable {

    private String bgColor;
    private String img;
    private String mindCode;
    private String name;
    /**
     * The price is an int, so a price that is never set reads as 0 rather than null.
     */
    private int    price;

    public String getBgColor() {
        return bgColor;
    }

    public String getImg() {
        return img;
    }

    public String getMindCode() {
        return mindCode;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMindCode(String mindCode) {
        this.mindCode = mindCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
