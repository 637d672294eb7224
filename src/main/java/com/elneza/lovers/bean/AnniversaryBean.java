/*
 * AnniversaryInfo plus an int TAG meant to hold one of the constants ADD (1) through
 * UPDATE_NO_REFRESH (5).
 */
package com.elneza.lovers.bean;

import com.elneza.lovers.network.entity.AnniversaryInfo;

/**
 * AnniversaryBean
 */

public class AnniversaryBean extends AnniversaryInfo {

    public static int ADD = 1;
    public static int DETAILED = 2;
    public static int UPDATE = 3;
    public static int REMOVE = 4;
    public static int UPDATE_NO_REFRESH = 5;

    /**
     * Defaults to 0, which matches none of the constants above.
     */
    public int TAG = 0;

    public AnniversaryBean(int TAG) {
        this.TAG = TAG;
    }

    @Override
    public Long getSpecificTime() {
        return super.getSpecificTime();
    }

    /**
     * Copies nine fields from info one by one through the setters. info itself is not kept, so
     * later changes to it do not reach this bean.
     */
    public AnniversaryBean(int TAG, AnniversaryInfo info) {
        this.TAG = TAG;
        setDateType(info.getDateType());
        setSpecificTime(info.getSpecificTime());
        setTitle(info.getTitle());
        setAnnCode(info.getAnnCode());
        setCanDel(info.getCanDel());
        setDayNum(info.getDayNum());
        setShowType(info.getShowType());
        setUid(info.getUid());
        setTargetDay(info.getTargetDay());
    }
}
