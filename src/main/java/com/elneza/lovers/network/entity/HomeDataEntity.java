/*
 * Collects the figures from one response: four totals, three unread counts, one MemBgInfo, and two
 * members, each with a MemInfo and a MoodInfo. check() gates use of the payload. It returns true
 * only when busCode is "0"; otherwise it passes busMsg to ToastUtil.showToast and returns false.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

public class HomeDataEntity {
    /**
     * busCode and busMsg are not initialised, so a fresh instance fails check() and its toast text
     * is "null".
     */
    private String busCode;
    private String busMsg;

    /**
     * The counters default to 0, so a response that omits one reads as zero rather than as
     * missing.
     */
    private int togetherNum = 0;
    private int anniversaryNum = 0;
    private int letterNum = 0;
    private int wishNum = 0;

    /**
     * Unread counts exist for anniversaries, letters and wishes only. togetherNum has no unread
     * partner.
     */
    private int unreadAnnNum = 0;
    private int unreadLetterNum = 0;
    private int unreadWishNum = 0;

    /**
     * These object fields stay null when absent. A passing check() does not guarantee they are
     * set, so getMem(), getBindMem(), the mood getters and getMemBg() all need null checks.
     */
    private MemInfo mem;
    private MoodInfo mood;
    private MemBgInfo memBg;//自己的背景
    private MemInfo bindMem;
    private MoodInfo bindMemMood;

    public boolean check() {
        if ("0".equals(busCode)) {
            return true;
        } else {
            ToastUtil.showToast(busMsg + "");
            return false;
        }
    }

    public int getAnniversaryNum() {
        return anniversaryNum;
    }

    public MemInfo getBindMem() {
        return bindMem;
    }

    public MoodInfo getBindMemMood() {
        return bindMemMood;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public int getLetterNum() {
        return letterNum;
    }

    public MemInfo getMem() {
        return mem;
    }

    public MemBgInfo getMemBg() {
        return memBg;
    }

    public MoodInfo getMood() {
        return mood;
    }

    public int getTogetherNum() {
        return togetherNum;
    }

    public int getUnreadAnnNum() {
        return unreadAnnNum;
    }

    public int getUnreadLetterNum() {
        return unreadLetterNum;
    }

    public int getUnreadWishNum() {
        return unreadWishNum;
    }

    public int getWishNum() {
        return wishNum;
    }

    public void setAnniversaryNum(int anniversaryNum) {
        this.anniversaryNum = anniversaryNum;
    }

    public void setBindMem(MemInfo bindMem) {
        this.bindMem = bindMem;
    }

    public void setBindMemMood(MoodInfo bindMemMood) {
        this.bindMemMood = bindMemMood;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public void setLetterNum(int letterNum) {
        this.letterNum = letterNum;
    }

    public void setMem(MemInfo mem) {
        this.mem = mem;
    }

    public void setMemBg(MemBgInfo memBg) {
        this.memBg = memBg;
    }

    public void setMood(MoodInfo mood) {
        this.mood = mood;
    }

    public void setTogetherNum(int togetherNum) {
        this.togetherNum = togetherNum;
    }

    public void setUnreadAnnNum(int unreadAnnNum) {
        this.unreadAnnNum = unreadAnnNum;
    }

    public void setUnreadLetterNum(int unreadLetterNum) {
        this.unreadLetterNum = unreadLetterNum;
    }

    public void setUnreadWishNum(int unreadWishNum) {
        this.unreadWishNum = unreadWishNum;
    }

    public void setWishNum(int wishNum) {
        this.wishNum = wishNum;
    }
}
