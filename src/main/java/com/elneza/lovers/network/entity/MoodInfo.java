/*
 * Serializable record of one mood, holding its id, title and image.
 */
package com.elneza.lovers.network.entity;

import java.io.Serializable;

/**
 * 心情信息
 */
public class MoodInfo implements Serializable {

    /**
     * Each field starts as an empty string, so a mood built without setters reads "" instead of
     * null, though a setter can still store null.
     */
    private String mid    = "";// 心情id
    private String title  = "";// 心情标题
    private String img    = "";// 心情图片

    public String getImg() {
        return img;
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
