/*
 * Response carrying a list of MoodInfo entries on top of BaseDataEntity, and serializable so the
 * whole list can be passed on as one object.
 */
package com.elneza.lovers.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 心情列表.
 */
public class MoodListEntity extends BaseDataEntity implements Serializable {

    private List<MoodInfo> moods;

    public List<MoodInfo> getMoods() {
        return moods;
    }

    public void setMoods(List<MoodInfo> moods) {
        this.moods = moods;
    }
}
