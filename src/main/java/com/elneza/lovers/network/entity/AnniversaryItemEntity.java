/*
 * Adds a nullable targetDay and a dayNum (default -1) to the busCode/busMsg pair and the check()
 * inherited from BaseDataEntity.
 */
package com.elneza.lovers.network.entity;

public class AnniversaryItemEntity extends BaseDataEntity {
    private Long targetDay = null;
    private int dayNum = -1;

    public int getDayNum() {
        return dayNum;
    }

    public Long getTargetDay() {
        return targetDay;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setTargetDay(Long targetDay) {
        this.targetDay = targetDay;
    }
}
