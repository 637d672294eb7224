/*
 * Plain counters for a user's published items: anniversaries, love letters, hand-holding records
 * and wishes.
 */
package com.elneza.lovers.network.entity;

/**
 * 发布动态数信息.
 */
public class NumDtoInfo {
    /**
     * All four counts are ints, so a count that is never set reads as 0 and looks the same as a
     * real zero.
     */
    private int anniversaryNum;// 纪念日数

    private int letterNum;// 情书数

    private int togetherNum;// 牵手数

    private int wishNum;// 心愿数

    public int getAnniversaryNum() {
        return anniversaryNum;
    }

    public int getLetterNum() {
        return letterNum;
    }

    public int getTogetherNum() {
        return togetherNum;
    }

    public int getWishNum() {
        return wishNum;
    }

    public void setAnniversaryNum(int anniversaryNum) {
        this.anniversaryNum = anniversaryNum;
    }

    public void setLetterNum(int letterNum) {
        this.letterNum = letterNum;
    }

    public void setTogetherNum(int togetherNum) {
        this.togetherNum = togetherNum;
    }

    public void setWishNum(int wishNum) {
        this.wishNum = wishNum;
    }
}
