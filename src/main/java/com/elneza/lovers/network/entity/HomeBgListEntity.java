/*
 * Wraps a MemBgInfo list, null until setBgList runs, with BaseDataEntity's busCode check.
 */
package com.elneza.lovers.network.entity;

import java.util.List;

public class HomeBgListEntity extends BaseDataEntity {
    private List<MemBgInfo> bgList;

    public List<MemBgInfo> getBgList() {
        return bgList;
    }

    public void setBgList(List<MemBgInfo> bgList) {
        this.bgList = bgList;
    }
}
