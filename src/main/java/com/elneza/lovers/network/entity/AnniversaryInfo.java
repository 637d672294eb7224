/*
 * Plain data holder for one anniversary record: string identifiers, a title, three int type/count
 * fields and two nullable timestamps. It has only getters and setters, so the meaning of the codes
 * is set by the code that reads them.
 */
package com.elneza.lovers.network.entity;

public class AnniversaryInfo {
    private String uid = "";
    private String annCode = "";
    private String title = "";
    /**
     * showType, dayNum and dateType stay -1 unless a setter runs, so a missing value shows as -1
     * rather than 0.
     */
    private int showType = -1;
    private int dayNum = -1;
    private int dateType = -1;
    /**
     * Boxed Long, so a missing date stays null. Unboxing it into a long throws
     * NullPointerException.
     */
    private Long specificTime = null;//特定日期的时间戳
    /**
     * Defaults to 1, so an object whose canDel is never set reports itself as deletable.
     */
    private int canDel = 1; //是否可以删除 0 否 1 是
    /**
     * Also nullable, so null-check it before doing any arithmetic.
     */
    private Long targetDay = null;

    public String getAnnCode() {
        return annCode;
    }

    public int getCanDel() {
        return canDel;
    }

    public int getDateType() {
        return dateType;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getShowType() {
        return showType;
    }

    public Long getSpecificTime() {
        return specificTime;
    }

    public Long getTargetDay() {
        return targetDay;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setAnnCode(String annCode) {
        this.annCode = annCode;
    }

    public void setCanDel(int canDel) {
        this.canDel = canDel;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSpecificTime(Long specificTime) {
        this.specificTime = specificTime;
    }

    public void setTargetDay(Long targetDay) {
        this.targetDay = targetDay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
